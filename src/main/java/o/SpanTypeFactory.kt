package o

/**
 * Params is ignored; Span is resolved from the scope on each invocation.
 */
class SpanTypeFactory : Function2<ServiceScope,Params,JointType>{
    override fun invoke(
        serviceScope: ServiceScope,
        params: Params
    ): JointType = JointType(
        serviceScope.resolve(Span::class, null, null)
    )
}

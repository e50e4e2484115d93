package o

object BaseUrlProvider : Function2<Scope, ParseEvent, String> {
  fun baseUrl(os: Scope, e: ParseEvent): String {
    // The scheme and trailing slash are added here, so domain() must return a bare host name.
    return "https://" + os.get<HostConfig>(HostConfig::class, null, null).domain() + "/"
  }
  override fun invoke(p1: Scope, p2: ParseEvent): String {
    return baseUrl(p1, p2)
  }
}

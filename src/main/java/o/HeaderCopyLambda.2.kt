package o

import io.ktor.http.HeadersBuilder

class HeaderCopyLambda(private val combinedHeaders: Map<String,String>) : (HeadersBuilder) -> Unit  {

	override fun invoke(builder: HeadersBuilder) {
		builder.copyHeaders()
	}

	// Replaces all headers of the builder with the combined ones
	fun HeadersBuilder.copyHeaders(){
		// Clearing first means nothing appended earlier to this builder survives.
		clear()
		combinedHeaders.forEach { (name, value) ->
			append(name, value)
		}
	}

}

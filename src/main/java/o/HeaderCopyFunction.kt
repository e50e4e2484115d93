package o

import io.ktor.http.HeadersBuilder

/**
 * 헤더 복사 함수
 * 빌더를 비운 뒤 combinedHeaders 의 모든 항목을 추가한다.
 */
class HeaderCopyFunction(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // Without clearing, append keeps earlier values and adds duplicate header entries.
        builder.clear()
        combinedHeaders.forEach { (k, v) ->
            builder.append(k, v)
        }
    }
}

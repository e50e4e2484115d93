package o

import io.ktor.http.HeadersBuilder

/**
 * 헤더 복사 함수
 * 빌더를 비운 뒤 combinedHeaders 의 모든 항목을 추가한다.
 */
class HeadersCopyFunction(private val combinedHeaders: Map<String, String>) : (HeadersBuilder) -> Unit{
    override fun invoke(builder: HeadersBuilder) {
        // Clearing first leaves the builder holding only the combinedHeaders entries.
        builder.clear()
        for ((k, v) in combinedHeaders) {
            builder.append(k, v)
        }
    }
}

package com.example.core.network.util

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Обогатитель user-agent'a дополнительной информацией о
 * --- мобильном приложении
 *
 * @property defaultUserAgent - user-agent по умолчанию(установленный системой)
 */
class UserAgentInterceptor : Interceptor {

  /**
   * Read once per interceptor; if http.agent is unset, the header becomes just MOBILE_INDICATOR.
   */
  private val defaultUserAgent = System.getProperty(USER_AGENT_PROPERTY_NAME).orEmpty()

  override fun intercept(chain: Interceptor.Chain): Response {
    val defaultRequest = chain.request()
    // Appended with no separator: an agent "X" becomes "XMobileApp".
    val newUserAgent = "$defaultUserAgent$MOBILE_INDICATOR"

    // header() replaces any User-Agent the request already carried.
    val newRequest = defaultRequest
      .newBuilder()
      .header(HEADER_USER_AGENT, newUserAgent)
      .build()

    return chain.proceed(newRequest)
  }

  companion object {
    /** Название ключа в хедерах запроса для user-agent */
    private const val HEADER_USER_AGENT = "User-Agent"

    /** Название свойства, хранящего значение user-agent'a в классе [System] */
    private const val USER_AGENT_PROPERTY_NAME = "http.agent"

    /** Указатель на то, что запрос прошел через мобильное приложение */
    private const val MOBILE_INDICATOR = "MobileApp"
  }
}

package okhttp3

import o.displayHash
import o.getContentPaddingLeft

/**
 * Provides policy and persistence for HTTP cookies.
 *
 * As policy, implementations of this interface determine which cookies to accept and which to
 * reject.
 *
 * As persistence, implementations of this interface must also provide storage of cookies.
 */
interface CookieJar {
  /**
   * Saves [cookies] from an HTTP response to this store according to this jar's policy.
   */
  fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>)

  /**
   * Load cookies from the jar for an HTTP request to `url`. This method returns a possibly
   * empty list of cookies for the network request.
   */
  fun loadForRequest(url: HttpUrl): List<Cookie>
  companion object {
    /**
     * A cookie jar that never accepts any cookies.
     */
    @JvmField
    val NO_COOKIES: CookieJar = NoCookies()

    private class NoCookies : CookieJar {
      override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        displayHash.cancel(url, decrypt(3, charArrayOf()).intern())
        displayHash.cancel(cookies, "cookies")
      }

      override fun loadForRequest(url: HttpUrl): List<Cookie> {
        displayHash.cancel(url, decrypt(3, charArrayOf()).intern())
        return emptyList()
      }

      companion object {
        /** Deciphers an obfuscated string pairwise with a 16-round block cipher, keeping [len] chars. */
        private fun decrypt(len: Int, chars: CharArray) : String = synchronized(getContentPaddingLeft.cancel) {
          val dst = CharArray(chars.size)
          getContentPaddingLeft.onTransact = 0
          val data = CharArray(2)
          while (getContentPaddingLeft.onTransact < chars.size) {
            data[0] = chars[getContentPaddingLeft.onTransact]
            data[1] = chars[getContentPaddingLeft.onTransact + 1]
            var endSum: Int;
            var sum = 16
            endSum = 58224
            while (sum > 0) {
              data[1] = (data[1].code - (((data[0].code + endSum) xor ((data[0].code shl 4) + 15573)) xor ((data[0].code ushr 5) + 61064))).toChar()
              data[0] = (data[0].code - (((data[1].code + endSum) xor ((data[1].code shl 4) + 2876)) xor ((data[1].code ushr 5) + 61733))).toChar()
              endSum -= 40503
              sum -= 1
            }
            dst[getContentPaddingLeft.onTransact] = data[0]
            dst[getContentPaddingLeft.onTransact + 1] = data[1]
            getContentPaddingLeft.onTransact += 2
          }
          String(dst, 0, len)
        }
      }
    }
  }
}

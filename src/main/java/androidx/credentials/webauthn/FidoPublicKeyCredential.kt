/*
 * Models a FIDO public key credential and turns it into a JSON string. The constructor passes each
 * argument with its name to displayHash.cancel before storing it. The getters return the stored
 * references while stepping two counters kept in the companion and shared by every instance.
 * json() base64-encodes the raw id through WebAuthnUtils, nests the response's own json() output
 * and an empty extension-results object, and builds one property name through decodeChars.
 * decodeChars resolves character pairs against the alphabet table, using the static fields of
 * getContentPaddingRight as scratch space while holding its lock.
 */
package androidx.credentials.webauthn

import android.text.TextUtils
import o.displayHash
import o.getContentPaddingRight
import org.json.JSONObject

/**
 * Represents a FIDO public key credential made of a raw id, an authenticator response
 * and an authenticator attachment.
 */
class FidoPublicKeyCredential(
  rawId: ByteArray,
  response: AuthenticatorResponse,
  authenticatorAttachment: String
) {

  /**
   * The raw id byte array of the credential.
   */
  private val rawId: ByteArray

  /**
   * The corresponding authenticator response sent from a native client, a class that
   * implements [AuthenticatorResponse]
   */
  private val response: AuthenticatorResponse

  /**
   * The authenticator attachment modality.
   */
  private val authenticatorAttachment: String

  init {
    // All three checks run before any field is assigned.
    displayHash.cancel(rawId, "rawId")
    displayHash.cancel(response, "response")
    displayHash.cancel(authenticatorAttachment, "authenticatorAttachment")
    this.rawId = rawId
    this.response = response
    this.authenticatorAttachment = authenticatorAttachment
  }

  /**
   * Returns the stored array itself rather than a copy, so changes a caller makes to it reach this
   * credential and later json() output.
   */
  fun getRawId(): ByteArray {
    stateA = (stateB + 105) % 128
    val value = rawId
    stateA = (stateB + 39) % 128
    return value
  }

  fun getResponse(): AuthenticatorResponse {
    stateA = (stateB + 103) % 128
    val value = response
    stateB = (stateA + 103) % 128
    return value
  }

  fun getAuthenticatorAttachment(): String {
    stateB = (stateA + 49) % 128
    val value = authenticatorAttachment
    stateA = (stateB + 109) % 128
    return value
  }

  /**
   * Returns the json string for this class
   */
  fun json(): String {

    // The same base64 string is stored under both keys, so each entry carries an identical
    // encoding of rawId.
    var idb64 = WebAuthnUtils.b64Encode(rawId)
    var json = JSONObject()
    json.put("", idb64)
    json.put(
      "rawId",
      idb64
    )
    // This property name is decoded at runtime, and the value paired with it is the literal
    // public-key.
    json.put((decodeChars(TextUtils.getCapsMode("", 0, 0) + 4, charArrayOf(),
      (28 - TextUtils.lastIndexOf("", '0', 0)).toByte()) as java.lang.String).intern(),
      "public-key")
    json.put(
      "authenticatorAttachment",
      authenticatorAttachment
    )
    // The response serializes itself, so this nested object takes whatever shape the
    // AuthenticatorResponse implementation produces.
    json.put("response",
      response.json()
    )
    json.put("clientExtensionResults",
      JSONObject()
    )
    var stringRet = json.toString()
    displayHash.onTransact(stringRet, "")

    // From stateA 1, stateB becomes 70, which is even, so the string is returned; any getter calls
    // made in between move stateA first.
    stateB = (stateA + 69) % 128
    if (stateB % 2 != 0) {
      throw NullPointerException()
    } else {
      return stringRet

    }
  }

  private companion object {
    // Opaque counters; json() throws depending on their parity.
    private var stateA: Int
    private var radix: Char
    private var stateB: Int
    private var alphabet: CharArray

    init {
      stateA = 1
      radix = '\u0002'
      stateB = 0
      alphabet = charArrayOf()
    }

    /**
     * Decodes an obfuscated string of [length] characters by looking up character pairs
     * in [alphabet] and removing the xor mask.
     */
    private fun decodeChars(length: Int, chars: CharArray, shift: kotlin.Byte): String {
      // Holding the getContentPaddingRight lock keeps concurrent decodes from overwriting the pair
      // index and the digits stored in its static fields.
      return synchronized(getContentPaddingRight.notify) {
        val key: CharArray = alphabet
        val base = radix.code
        var cs = CharArray(length)
        var offset = 0
        // For an odd length the last char has no partner, so it is only shifted down; with length
        // 5, chars 0 to 3 go through the pair loop and char 4 is shifted.
        if (length % 2 != 0) {
          offset = length - 1
          cs[offset] = (chars[offset].code - shift).toChar()
        } else {
          offset = length
        }
        if (offset > 1) {
          getContentPaddingRight.asInterface = 0
          while (getContentPaddingRight.asInterface < offset) {
            getContentPaddingRight.INotificationSideChannel = chars[getContentPaddingRight.asInterface]
            getContentPaddingRight.asBinder = chars[getContentPaddingRight.asInterface + 1]
            // A pair of identical chars skips the table lookup, and each char is just reduced by
            // shift.
            if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
              cs[getContentPaddingRight.asInterface] =
                (getContentPaddingRight.INotificationSideChannel.code - shift).toChar()
              cs[getContentPaddingRight.asInterface + 1] =
                (getContentPaddingRight.asBinder.code - shift).toChar()
            } else {
              // Each char code is split into a row (code / base) and a column (code % base) of the
              // alphabet grid; with base 2, code 7 gives row 3 and column 1.
              getContentPaddingRight.onTransact =
                getContentPaddingRight.INotificationSideChannel.code / base
              getContentPaddingRight.`INotificationSideChannel$Stub` =
                getContentPaddingRight.INotificationSideChannel.code % base
              getContentPaddingRight.cancel =
                getContentPaddingRight.asBinder.code / base
              getContentPaddingRight.`INotificationSideChannel$Default` =
                getContentPaddingRight.asBinder.code % base
              // When both chars share a column, each row moves back one with wraparound, so with
              // base 2 row 3 becomes (3 + 2 - 1) % 2 = 0, and then entry row * base + column is
              // read.
              if (getContentPaddingRight.`INotificationSideChannel$Stub` == getContentPaddingRight.`INotificationSideChannel$Default`) {
                getContentPaddingRight.onTransact =
                  (getContentPaddingRight.onTransact + base - 1) % base
                getContentPaddingRight.cancel =
                  (getContentPaddingRight.cancel + base - 1) % base
                cs[getContentPaddingRight.asInterface] = key[
                    (
                        ((getContentPaddingRight.onTransact * base) +
                            getContentPaddingRight.`INotificationSideChannel$Stub`) + 0)]
                cs[getContentPaddingRight.asInterface + 1] = key[
                    (
                        ((getContentPaddingRight.cancel * base) +
                            getContentPaddingRight.`INotificationSideChannel$Default`) + 0)]
              } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                // When both chars share a row, each column moves back one in the same way instead.
                getContentPaddingRight.`INotificationSideChannel$Stub` =
                  (getContentPaddingRight.`INotificationSideChannel$Stub` + base - 1) % base
                getContentPaddingRight.`INotificationSideChannel$Default` =
                  (getContentPaddingRight.`INotificationSideChannel$Default` + base - 1) % base
                cs[getContentPaddingRight.asInterface] = key[
                    (
                        ((getContentPaddingRight.onTransact * base) +
                            getContentPaddingRight.`INotificationSideChannel$Stub`) + 0)]
                cs[getContentPaddingRight.asInterface + 1] = key[
                    (
                        ((getContentPaddingRight.cancel * base) +
                            getContentPaddingRight.`INotificationSideChannel$Default`) + 0)]
              } else {
                // Otherwise each char keeps its row and takes the other char's column.
                cs[getContentPaddingRight.asInterface] = key[
                    (
                        ((getContentPaddingRight.onTransact * base) +
                            getContentPaddingRight.`INotificationSideChannel$Default`) + 0)]
                cs[getContentPaddingRight.asInterface + 1] = key[
                    (
                        ((getContentPaddingRight.cancel * base) +
                            getContentPaddingRight.`INotificationSideChannel$Stub`) + 0)]
              }
            }
            getContentPaddingRight.asInterface += 2
          }
        }
        // The xor with the fixed constant is applied after the pair step to every char, including
        // the odd trailing one.
        for (i in 0 until cs.size) {
          cs[i] = (cs[i].code xor 13722).toChar()
        }
        String(cs)
      }
    }
  }
}

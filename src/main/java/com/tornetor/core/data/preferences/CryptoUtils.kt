/*
 * Derives an AES key from a PIN or password with PBKDF2 and uses it to encrypt and decrypt strings
 * with AES-GCM, stored as Base64 text. encryptToken derives the key, encrypts with a fresh random
 * IV and Base64-encodes a blob of IV length, IV and ciphertext. decryptToken reverses those steps.
 * Each call derives the key again from the password and a fixed salt, so no state is shared
 * between calls. encode and decode are plain Base64 helpers with no encryption.
 */
package com.tornetor.core.data.preferences

import android.util.Base64
import android.util.Log
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class CryptoUtils {

    private val TAG: String = CryptoUtils::class.java.canonicalName
    private val SALT: String = "acbm_mobile"
    /**
     * Used both as the derived key length and as the GCM authentication tag length, so the key is
     * AES-128 and each ciphertext carries a 16-byte tag.
     */
    private val KEYLEN_BITS: Int = 128
    private val IV_BITS_MIN: Int = 12 // Initialization Vector (Size)
    private val IV_BITS_MAX: Int = 16 // Initialization Vector (Size)
    private val ITERATIONS: Int = 1000

    private val skfAlgorithm: String = "PBKDF2WithHmacSHA1"
    private val transformation: String = "AES/GCM/NoPadding"
    private val sksAlgorithm: String = "AES"
    private val passphraseExceptionMessage: String = "You have entered an incorrect pin or password"

    /**
     * Thrown by encrypt and decrypt for cipher and buffer failures; decryptToken turns it into an
     * empty result, while encryptToken lets it propagate.
     */
    class IncorrectPassphraseException(message: String) : RuntimeException(message)

    fun encode(value: String): String {
        return Base64.encodeToString(value.toByteArray(), Base64.DEFAULT).trim()
    }

    fun decode(value: String): String {
        return String(Base64.decode(value, Base64.DEFAULT)).trim()
    }

    private fun encodeToken(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.DEFAULT).trim()
    }

    private fun decodeToken(data: String): ByteArray {
        return Base64.decode(data, Base64.DEFAULT)
    }

    fun encryptToken(pwd: String, token: String): String {
        // An empty password yields an empty string instead of a blob, the same value decryptToken
        // returns when decryption fails.
        if (pwd.isEmpty()) {
            Log.e(TAG, "Pin or password value must not be empty!")
            return ""
        }

        val secretKeySpec = generateSecretKey(pwd)
        val encrypted = encrypt(secretKeySpec, token)

        return encodeToken(encrypted)
    }

    fun decryptToken(pwd: String, token: String): String {
        if (pwd.isEmpty()) {
            Log.e(TAG, "Pin or password value must not be empty!")
            return ""
        }

        val secretKeySpec = generateSecretKey(pwd)
        val decodedToken = decodeToken(token)
        // Any decryption failure yields an empty result instead of an exception
        return try {
            decrypt(secretKeySpec, decodedToken)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The salt and iteration count are fixed, so the key depends only on the password; this is
     * what lets decryptToken rebuild the key that encryptToken used.
     */
    private fun generateSecretKey(pwd: String): SecretKeySpec {
        val factory = SecretKeyFactory.getInstance(skfAlgorithm)
        val spec = PBEKeySpec(pwd.toCharArray(), SALT.toByteArray(), ITERATIONS, KEYLEN_BITS)
        // Note: the AES encryption key data (param 1 below) is derived via PBKDF2 from the password
        // and salt above.
        return SecretKeySpec(factory.generateSecret(spec).getEncoded(), sksAlgorithm)
    }

    private fun encrypt(secretKeySpec: SecretKeySpec, token: String): ByteArray {
        try {
            val IV = ByteArray(IV_BITS_MIN) // Initialization Vector
            // A new random 12-byte IV on each call means encrypting the same token twice gives
            // different blobs.
            SecureRandom().nextBytes(IV)

            val ecipher = Cipher.getInstance(transformation)
            val params = GCMParameterSpec(KEYLEN_BITS, IV)
            ecipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, params)
            val encryptedBytes = token.toByteArray()

            val ciphertext = ecipher.doFinal(encryptedBytes)

            // Note: The IV length and IV are prepended to the resulting blob
            // so that it can easily be extracted and passed in later-on, at
            // decrypt time
            val byteBuffer = ByteBuffer.allocate(4 + IV.size + ciphertext.size)
            // Example: a 10-byte token gives 26 bytes of ciphertext (10 plus the 16-byte tag), so
            // the blob is 4 + 12 + 26 = 42 bytes.
            byteBuffer.putInt(IV.size)
            byteBuffer.put(IV)
            byteBuffer.put(ciphertext)

            return byteBuffer.array()

        } catch (e: IllegalStateException) {
            throw IncorrectPassphraseException(passphraseExceptionMessage)
        } catch (e: IllegalBlockSizeException) {
            throw IncorrectPassphraseException(passphraseExceptionMessage)
        } catch (e: BadPaddingException) {
            throw IncorrectPassphraseException(passphraseExceptionMessage)
        } catch (e: BufferUnderflowException) {
            throw IncorrectPassphraseException(passphraseExceptionMessage)
        }
    }

    private fun decrypt(secretKeySpec: SecretKeySpec, encrypted: ByteArray): String {
        try {
            val byteBuffer = ByteBuffer.wrap(encrypted)
            // Reads the 4-byte big-endian IV length written by encrypt; a blob shorter than 4
            // bytes raises BufferUnderflowException, which is mapped below.
            val size = byteBuffer.int
            // Accepts lengths 12 through 15 only, so a corrupt header such as 0 or a huge value is
            // rejected before any allocation.
            if (size < IV_BITS_MIN || size >= IV_BITS_MAX)
                throw IncorrectPassphraseException(passphraseExceptionMessage)

            val ivBytes = ByteArray(size)
            byteBuffer.get(ivBytes)

            val cipherBytes = ByteArray(byteBuffer.remaining())
            byteBuffer.get(cipherBytes)

            val ecipher = Cipher.getInstance(transformation)
            val params = GCMParameterSpec(KEYLEN_BITS, ivBytes)
            ecipher.init(Cipher.DECRYPT_MODE, secretKeySpec, params)

            // A wrong password gives a different key, so the tag check fails and doFinal throws
            // AEADBadTagException, a BadPaddingException that is caught below.
            val plaintext = ecipher.doFinal(cipherBytes)

            return String(plaintext)
        } catch (e: IllegalStateException) {
            throw IncorrectPassphraseException(passphraseExceptionMessage)
        } catch (e: IllegalBlockSizeException) {
            throw IncorrectPassphraseException(passphraseExceptionMessage)
        } catch (e: BadPaddingException) {
            throw IncorrectPassphraseException(passphraseExceptionMessage)
        } catch (e: BufferUnderflowException) {
            throw IncorrectPassphraseException(passphraseExceptionMessage)
        }
    }
}

/*
 * Registers a JCA Provider named "AndroidKeyStore" that maps KeyStore and AES KeyGenerator
 * requests to two nested SPIs. Both SPIs share one static map from alias to key. Generator takes
 * its alias from the KeyGenParameterSpec it is initialised with and stores each new key under it.
 * Store then answers lookups from that map, so code that generates a key and later loads it by
 * alias finds it. install() must run before that code asks for the provider.
 */
package com.lanmelio.lucky_wheel_prototype.auth

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device's Android Keystore, which Robolectric does not have: the AES keys that
 * KeyGenerator makes under "AndroidKeyStore" are kept in memory by their alias.
 */
class FakeAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory keys for tests") {
    /**
     * JCA builds these SPIs by reflection from the class names, so each needs a public no-argument
     * constructor. Kotlin nested classes without `inner` have one.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Loading is a no-op, so KeyStore.load(null) succeeds; entries come only from the
         * generator or from setKeyEntry.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key }
        /**
         * Raw-byte entries, certificate entries and saving to a stream throw; only key objects are
         * supported.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
        /**
         * No certificates exist, so every certificate query reports none.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineIsCertificateEntry(alias: String) = false
    }

    class Generator : KeyGeneratorSpi() {
        /**
         * Set only by the spec-taking engineInit; generating a key before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var alias: String
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any spec other than KeyGenParameterSpec fails this cast with ClassCastException.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        /**
         * Always makes 32 random bytes (a 256-bit AES key), whatever size the spec asks for. The
         * key replaces any earlier key under the same alias.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }

    companion object {
        /**
         * Held in the companion, so keys outlive each Store, Generator and install() call; nothing
         * here clears them.
         */
        private val keys = HashMap<String, Key>()

        /** Puts a fresh copy in place, made from this test's own classes. */
        @JvmStatic
        fun install() {
            // Security.addProvider does nothing when a provider of that name is already
            // registered, so the old one has to be removed first.
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(FakeAndroidKeyStore())
        }
    }
}

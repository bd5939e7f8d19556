// Stand-in for the Seon Android SDK's SeonException, because that SDK is not served here.
package io.seon.androidsdk.exception

class SeonException(message: String) : Exception(message)

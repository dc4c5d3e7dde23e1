/*
 * Holds the fields of a parsed NTLM Type 2 challenge, filled in by the native parser, although the
 * authenticator reads only isValid, domain, nonce, info and flags.
 */
package com.daltadex.android.common.proxy

class Type2MessageRequest {

    var magic : String = "test"
    var type : Int = 0
    var nameLength : Short = 0
    var nameMaxLength : Short = 0
    var nameOffset : Int = 0
    var flags : Int = 0
    var ntlmRevision : Byte = 0
    var domain : String = ""
    var nonce : ByteArray = ByteArray(8)
    var reserved : ByteArray = ByteArray(8)
    var infoLength : Short = 0
    var infoMaxLength : Short = 0
    var infoOffset : Int = 0
    var info : ByteArray = ByteArray(8)
    var versionMajor : Byte = 0
    var versionMinor : Byte = 0
    var productBuild : Short = 0
    var versionReserved : ByteArray = ByteArray(3)
    /**
     * Stays false unless the parser sets it, so an unfilled instance is rejected.
     */
    var isValid : Boolean = false
}

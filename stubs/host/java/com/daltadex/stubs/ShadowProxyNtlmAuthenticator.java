/*
 * Stands in for the native library behind ProxyNtlmAuthenticator's three natives (NTLM message
 * building and parsing), which the app never loads here. It hands the work to jcifs' NTLMSSP
 * classes: a Type 1 negotiate message, the fields of a server's Type 2 challenge, and an NTLMv2
 * Type 3 answer computed from the user's password, the server nonce and target info, and the
 * client nonce and time that the authenticator passes in.
 */
package com.daltadex.stubs;

import com.daltadex.android.common.proxy.ProxyNtlmAuthenticator;
import com.daltadex.android.common.proxy.Type2MessageRequest;
import java.io.IOException;
import java.util.Base64;
import jcifs.ntlmssp.NtlmFlags;
import jcifs.ntlmssp.Type1Message;
import jcifs.ntlmssp.Type2Message;
import jcifs.ntlmssp.Type3Message;
import jcifs.smb.NtlmPasswordAuthentication;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ProxyNtlmAuthenticator.class)
public class ShadowProxyNtlmAuthenticator
{
    /** Milliseconds between 1601-01-01 (NTLM's epoch) and 1970-01-01. */
    private static final long MILLIS_1601_TO_1970 = 11644473600000L;

    private static final int TYPE1_FLAGS = NtlmFlags.NTLMSSP_NEGOTIATE_UNICODE
            | NtlmFlags.NTLMSSP_NEGOTIATE_OEM
            | NtlmFlags.NTLMSSP_REQUEST_TARGET
            | NtlmFlags.NTLMSSP_NEGOTIATE_NTLM
            | NtlmFlags.NTLMSSP_NEGOTIATE_ALWAYS_SIGN
            | NtlmFlags.NTLMSSP_NEGOTIATE_NTLM2;

    @Implementation
    protected String generateType1MessageNative()
    {
        return Base64.getEncoder().encodeToString(new Type1Message(TYPE1_FLAGS, null, null).toByteArray());
    }

    @Implementation
    protected Type2MessageRequest parseType2MessageNative(String request)
    {
        Type2MessageRequest result = new Type2MessageRequest();
        try
        {
            Type2Message type2 = new Type2Message(Base64.getDecoder().decode(request.trim()));
            result.setMagic("NTLMSSP");
            result.setType(2);
            result.setFlags(type2.getFlags());
            result.setDomain(type2.getTarget() != null ? type2.getTarget() : "");
            result.setNonce(type2.getChallenge());
            result.setInfo(type2.getTargetInformation() != null ? type2.getTargetInformation() : new byte[0]);
            result.setValid(true);
        }
        catch (IOException | IllegalArgumentException e)
        {
            result.setValid(false);
        }
        return result;
    }

    @Implementation
    protected String generateType3MessageNative(String username, String password, String domain,
            String workstation, byte[] challenge, byte[] targetInfo, byte[] cnonce, int flags, long timestamp)
    {
        byte[] responseKeyNT = NtlmPasswordAuthentication.nTOWFv2(domain, username, password);
        byte[] lmResponse = NtlmPasswordAuthentication.getLMv2Response(responseKeyNT, challenge, cnonce);
        long time1601 = (timestamp + MILLIS_1601_TO_1970) * 10000L;
        byte[] ntResponse = NtlmPasswordAuthentication.getNTLMv2Response(responseKeyNT, challenge, cnonce,
                time1601, targetInfo);
        Type3Message type3 = new Type3Message(flags, lmResponse, ntResponse, domain, username, workstation);
        return Base64.getEncoder().encodeToString(type3.toByteArray());
    }
}

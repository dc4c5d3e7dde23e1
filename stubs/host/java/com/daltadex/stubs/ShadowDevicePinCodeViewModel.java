/*
 * Stands in for the native device PIN code view model: pairing with a room device (the device and
 * the core's link to it) is not rebuilt. The device being paired is the one named under
 * PAIRING_DEVICE in the app's preferences; until it is paired (ShadowDeviceConnectedViewModel's
 * PAIRED_DEVICE) the core asks for the four-digit PIN the device shows. With none named there, the
 * device being paired is the room device the app hears nearby, which the setting (system property)
 * device.nearby names. As a pairing starts, the device shows a four-digit PIN of its own, which the
 * stand-in prints (as the device's screen would show it); that PIN pairs the device and the scene says
 * so while the pairing completes; any other is refused. Cancelling gives up this pairing: the core
 * asks for no PIN until it starts a new one (startPairing, when the user asks for the device again),
 * and the device shows a new PIN.
 */
package com.daltadex.stubs;

import android.content.SharedPreferences;

import com.daltadex.scf.commonhead.models.DevicePinCodeSceneInfo;
import com.daltadex.scf.commonhead.models.DevicePinCodeState;
import com.daltadex.scf.commonhead.viewmodels.IDevicePinCodeViewModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.security.SecureRandom;

@Implements(IDevicePinCodeViewModel.class)
public class ShadowDevicePinCodeViewModel
{
    public static final String PAIRING_DEVICE = "pairing_device";
    private static final String PAIRING_CANCELLED = "pairing_cancelled";

    private static final SecureRandom random = new SecureRandom();

    /** The PIN the device being paired shows, chosen as its pairing starts. */
    private static String shownPin;

    private DevicePinCodeState state = DevicePinCodeState.Requested;

    /** The PIN the device shows, as a person in the room would read it off its screen. */
    public static String shownPin()
    {
        return shownPin;
    }

    @Resetter
    public static void reset()
    {
        shownPin = null;
    }

    private static SharedPreferences preferences()
    {
        return ShadowCoreFramework.preferences(RuntimeEnvironment.getApplication());
    }

    private static String pairingDevice()
    {
        return preferences().getString(PAIRING_DEVICE, System.getProperty("device.nearby", "").trim());
    }

    @Implementation
    protected DevicePinCodeSceneInfo getPinCodeSceneInfoNative()
    {
        String name = pairingDevice();
        boolean paired = name.equals(preferences().getString(ShadowDeviceConnectedViewModel.PAIRED_DEVICE, ""));
        if (name.isEmpty() || preferences().getBoolean(PAIRING_CANCELLED, false) || (paired && state != DevicePinCodeState.Verifying)) return null;
        if (shownPin == null && !paired)
        {
            shownPin = String.format("%04d", random.nextInt(10_000));
            System.out.println("ROOM DEVICE: " + name + " shows PIN " + shownPin);
        }
        DevicePinCodeSceneInfo info = new DevicePinCodeSceneInfo();
        info.deviceName.text = name;
        info.pinCodeInputBox.isEnabled = state != DevicePinCodeState.Verifying;
        info.cancelButton.isEnabled = true;
        info.pinCodeState = state;
        info.pinCodeStateHint.text = state == DevicePinCodeState.Verifying ? "Pairing with " + name
                : state == DevicePinCodeState.Invalid ? "That PIN did not work" : "Enter the PIN shown on " + name;
        return info;
    }

    @Implementation
    protected void submitPinCodeNative(String pinCode)
    {
        String name = pairingDevice();
        if (pinCode != null && pinCode.equals(shownPin) && !name.isEmpty())
        {
            state = DevicePinCodeState.Verifying;
            shownPin = null;
            preferences().edit().putString(ShadowDeviceConnectedViewModel.PAIRED_DEVICE, name).commit();
        }
        else
        {
            state = DevicePinCodeState.Invalid;
        }
    }

    @Implementation
    protected void cancelPinCodeNative()
    {
        preferences().edit().putBoolean(PAIRING_CANCELLED, true).commit();
    }

    /** The core starts pairing with the device again (a pairing cancelled before is over). */
    static void startPairing()
    {
        preferences().edit().remove(PAIRING_CANCELLED).commit();
        shownPin = null;
    }
}

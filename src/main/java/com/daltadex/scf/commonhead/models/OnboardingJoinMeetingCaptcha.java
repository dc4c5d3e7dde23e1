/*
 * The captcha step of joining as a guest: title, what the guest joins as, the captcha image the
 * core fetched (PNG bytes, empty when there is none), the field for its characters and the button.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Arrays;
import java.util.Objects;

/**
 * Carries the captcha step as a Parcelable value, so it can travel in a Bundle or Intent, and
 * gives it value equality and a log string. Writing and reading go through the five fields in one
 * fixed order: header, summary, image, captchaCode, next. The Parcel constructor depends on that
 * order matching writeToParcel exactly. The no-argument constructor fills every field with an
 * empty object or an empty byte array, while passing false leaves every field null for a caller
 * that fills them in itself.
 */
public class OnboardingJoinMeetingCaptcha implements Parcelable {

    /**
     * Android looks up this static field by the exact name CREATOR when it rebuilds the object
     * from a Parcel; newArray serves typed arrays.
     */
    public static final Creator<OnboardingJoinMeetingCaptcha> CREATOR = new Creator<OnboardingJoinMeetingCaptcha>() {
        @Override
        public OnboardingJoinMeetingCaptcha createFromParcel(Parcel in) {
            return new OnboardingJoinMeetingCaptcha(in);
        }

        @Override
        public OnboardingJoinMeetingCaptcha[] newArray(int size) {
            return new OnboardingJoinMeetingCaptcha[size];
        }
    };

    public OnboardingHeader header;
    public OnboardingTextItem summary;
    /**
     * After default construction this is a zero-length array rather than null, so callers can read
     * its length without a null check.
     */
    public byte[] image;
    public OnboardingTextItem captchaCode;
    public OnboardingTextItem next;

    public OnboardingJoinMeetingCaptcha(Parcel in) {
        // The class loader lets readValue resolve the nested Parcelable types; each read must sit
        // at the same position as its write, so a new field has to be added in both places in the
        // same slot.
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.header = (OnboardingHeader) in.readValue(classLoader);
        this.summary = (OnboardingTextItem) in.readValue(classLoader);
        this.image = (byte[]) in.readValue(classLoader);
        this.captchaCode = (OnboardingTextItem) in.readValue(classLoader);
        this.next = (OnboardingTextItem) in.readValue(classLoader);
    }

    public OnboardingJoinMeetingCaptcha() {
        this(true);
    }

    public OnboardingJoinMeetingCaptcha(boolean initialize) {
        if (initialize) {
            this.header = new OnboardingHeader();
            this.summary = new OnboardingTextItem();
            this.image = new byte[0];
            this.captchaCode = new OnboardingTextItem();
            this.next = new OnboardingTextItem();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OnboardingJoinMeetingCaptcha that = (OnboardingJoinMeetingCaptcha) object;
        // Arrays.equals compares image by its bytes, so two separate arrays with the same captcha
        // bytes count as equal, where plain equals would compare array identity.
        return Objects.equals(this.header, that.header) &&
                Objects.equals(this.summary, that.summary) &&
                Arrays.equals(this.image, that.image) &&
                Objects.equals(this.captchaCode, that.captchaCode) &&
                Objects.equals(this.next, that.next);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.header));
        result = 31 * result + (Objects.hash(this.summary));
        // Arrays.hashCode hashes the bytes, which keeps hashCode in line with the content-based
        // equals; the empty default image adds 1 here.
        result = 31 * result + (Arrays.hashCode(this.image));
        result = 31 * result + (Objects.hash(this.captchaCode));
        result = 31 * result + (Objects.hash(this.next));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "OnboardingJoinMeetingCaptcha{header=%s, summary=%s, image=%s, captchaCode=%s, next=%s}",
                LogHelper.debugStringValue("header", this.header),
                LogHelper.debugStringValue("summary", this.summary),
                LogHelper.debugStringValue("image", this.image),
                LogHelper.debugStringValue("captchaCode", this.captchaCode),
                LogHelper.debugStringValue("next", this.next)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.header);
        dest.writeValue(this.summary);
        dest.writeValue(this.image);
        dest.writeValue(this.captchaCode);
        dest.writeValue(this.next);
    }
}

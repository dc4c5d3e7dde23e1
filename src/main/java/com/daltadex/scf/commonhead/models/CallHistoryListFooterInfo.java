/*
 * The call history list footer info model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

/**
 * Two pairs of a flag and its text, bShowMore with showMoreText and bShowMaxCountTips with
 * maxCountTipsText, moved through a Parcel in that interleaved order.
 */
public class CallHistoryListFooterInfo implements Parcelable {

    public static final Creator<CallHistoryListFooterInfo> CREATOR = new Creator<CallHistoryListFooterInfo>() {
        @Override
        public CallHistoryListFooterInfo createFromParcel(Parcel in) {
            return new CallHistoryListFooterInfo(in);
        }

        @Override
        public CallHistoryListFooterInfo[] newArray(int size) {
            return new CallHistoryListFooterInfo[size];
        }
    };

    public boolean bShowMore;
    /**
     * These initializers make both strings empty even when the boolean constructor skips its body.
     */
    public String showMoreText = "";
    public boolean bShowMaxCountTips;
    public String maxCountTipsText = "";

    /**
     * Reads flag, text, flag, text; the Boolean casts unbox values that writeToParcel writes from
     * primitives, while a text can come back null if it was null when written.
     */
    public CallHistoryListFooterInfo(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.bShowMore = (Boolean) in.readValue(classLoader);
        this.showMoreText = (String) in.readValue(classLoader);
        this.bShowMaxCountTips = (Boolean) in.readValue(classLoader);
        this.maxCountTipsText = (String) in.readValue(classLoader);
    }

    public CallHistoryListFooterInfo() {
        this(true);
    }

    /**
     * With true the constructor sets the same values the field declarations already give, so both
     * constructor paths end with equal objects.
     */
    public CallHistoryListFooterInfo(boolean initialize) {
        if (initialize) {
            this.bShowMore = false;
            this.showMoreText = "";
            this.bShowMaxCountTips = false;
            this.maxCountTipsText = "";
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
        CallHistoryListFooterInfo that = (CallHistoryListFooterInfo) object;
        // A null text equals only another null text, and an empty string does not equal null.
        return Objects.equals(this.bShowMore, that.bShowMore) &&
                Objects.equals(this.showMoreText, that.showMoreText) &&
                Objects.equals(this.bShowMaxCountTips, that.bShowMaxCountTips) &&
                Objects.equals(this.maxCountTipsText, that.maxCountTipsText);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Each field adds 31 plus its hash, so a null string and an empty string both contribute
        // 31; with the defaults the first step gives 217 + 1268 = 1485, and the next gives 1485*31
        // + 31 = 46066.
        result = 31 * result + (Objects.hash(this.bShowMore));
        result = 31 * result + (Objects.hash(this.showMoreText));
        result = 31 * result + (Objects.hash(this.bShowMaxCountTips));
        result = 31 * result + (Objects.hash(this.maxCountTipsText));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "CallHistoryListFooterInfo{bShowMore=%s, showMoreText=%s, bShowMaxCountTips=%s, maxCountTipsText=%s}",
                LogHelper.debugStringValue("bShowMore", this.bShowMore),
                LogHelper.debugStringValue("showMoreText", this.showMoreText),
                LogHelper.debugStringValue("bShowMaxCountTips", this.bShowMaxCountTips),
                LogHelper.debugStringValue("maxCountTipsText", this.maxCountTipsText)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the constructor: writing both flags before both texts would make
        // the reader cast a String to Boolean and throw ClassCastException.
        dest.writeValue(this.bShowMore);
        dest.writeValue(this.showMoreText);
        dest.writeValue(this.bShowMaxCountTips);
        dest.writeValue(this.maxCountTipsText);
    }
}

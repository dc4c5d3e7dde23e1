/*
 * A space the user may put in a section, as the core finds it by its name: its conversation and\n * title.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import com.daltadex.scf.ModelConstants;
import java.util.Objects;
import java.util.UUID;

/**
 * Two fields, conversationId then title, flattened by writeValue and read back in that order.
 * equals, hashCode and toString all cover both.
 */
public class SpaceGroupSearchResult implements Parcelable {

    public static final Creator<SpaceGroupSearchResult> CREATOR = new Creator<SpaceGroupSearchResult>() {
        @Override
        public SpaceGroupSearchResult createFromParcel(Parcel in) {
            return new SpaceGroupSearchResult(in);
        }

        @Override
        public SpaceGroupSearchResult[] newArray(int size) {
            return new SpaceGroupSearchResult[size];
        }
    };

    public UUID conversationId;
    /**
     * Null only when the object was built with initialize false or read from a parcel carrying
     * null; otherwise "".
     */
    public String title;

    /**
     * Reads follow writeToParcel's order. Reversing only one side would make the UUID cast fail
     * with ClassCastException on the title string.
     */
    public SpaceGroupSearchResult(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.conversationId = (UUID) in.readValue(classLoader);
        this.title = (String) in.readValue(classLoader);
    }

    public SpaceGroupSearchResult() {
        this(true);
    }

    /**
     * Passing false skips both assignments, so conversationId and title stay null.
     */
    public SpaceGroupSearchResult(boolean initialize) {
        if (initialize) {
            this.conversationId = ModelConstants.EMPTY_UUID;
            this.title = "";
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
        SpaceGroupSearchResult that = (SpaceGroupSearchResult) object;
        return Objects.equals(this.conversationId, that.conversationId) &&
                Objects.equals(this.title, that.title);
    }

    @Override
    public int hashCode() {
        // Starting at 7, each field folds in as 31 * result + Objects.hash(field), where a
        // single-value Objects.hash is 31 + hashCode, or 31 for null. With both fields null: 31 *
        // 7 + 31 = 248, then 31 * 248 + 31 = 7719.
        int result = 7;
        result = 31 * result + (Objects.hash(this.conversationId));
        result = 31 * result + (Objects.hash(this.title));
        return result;
    }

    @Override
    public String toString() {
        // Both values go through LogHelper.debugStringValue with their names before formatting.
        return String.format(
                "SpaceGroupSearchResult{conversationId=%s, title=%s}",
                LogHelper.debugStringValue("conversationId", this.conversationId),
                LogHelper.debugStringValue("title", this.title)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.conversationId);
        dest.writeValue(this.title);
    }
}

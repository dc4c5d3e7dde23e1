/*
 * The meeting transcript model of the core, moved through a Parcel field by field: the items of a
 * meeting's transcript, in the order spoken, and the hint its search field shows.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The list of items and then the placeholder text cross a Parcel in that order, and the Parcel
 * constructor reads them back in the same order.
 */
public class MeetingTranscript implements Parcelable {

    public static final Creator<MeetingTranscript> CREATOR = new Creator<MeetingTranscript>() {
        @Override
        public MeetingTranscript createFromParcel(Parcel in) {
            return new MeetingTranscript(in);
        }

        @Override
        public MeetingTranscript[] newArray(int size) {
            return new MeetingTranscript[size];
        }
    };

    public ArrayList<MeetingTranscriptItem> transcriptItems;
    public String searchPlaceholderText = "";

    @SuppressWarnings("unchecked")
    public MeetingTranscript(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // The list went in through writeValue, so readValue returns it as an ArrayList whose
        // elements are rebuilt with this class loader. The cast is unchecked, so element types are
        // not verified at this point.
        this.transcriptItems = (ArrayList<MeetingTranscriptItem>) in.readValue(classLoader);
        this.searchPlaceholderText = (String) in.readValue(classLoader);
    }

    public MeetingTranscript() {
        this(true);
    }

    /**
     * With initialize false, transcriptItems stays null while searchPlaceholderText keeps its
     * empty-string initializer; the no-argument constructor passes true and gets an empty list.
     */
    public MeetingTranscript(boolean initialize) {
        if (initialize) {
            this.transcriptItems = new ArrayList<>();
            this.searchPlaceholderText = "";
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
        MeetingTranscript that = (MeetingTranscript) object;
        return Objects.equals(this.transcriptItems, that.transcriptItems) &&
                Objects.equals(this.searchPlaceholderText, that.searchPlaceholderText);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // Objects.hash of one value is 31 plus that value's hash, so for an empty list (hash 1)
        // this step gives 31 * 7 + 32 = 249.
        result = 31 * result + (Objects.hash(this.transcriptItems));
        result = 31 * result + (Objects.hash(this.searchPlaceholderText));
        return result;
    }

    @Override
    public String toString() {
        // Prints only the number of items, 0 when the list is null, and none of the transcript
        // text.
        return "MeetingTranscript{items=" + (transcriptItems == null ? 0 : transcriptItems.size()) + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.transcriptItems);
        dest.writeValue(this.searchPlaceholderText);
    }
}

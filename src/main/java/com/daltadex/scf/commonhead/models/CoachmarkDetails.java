/*
 * The coachmark details model of the core, moved through a Parcel field by field: the header and
 * body texts, a button that opens a web address and the primary button.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Objects;

/**
 * Four fields travel through the Parcel in declaration order. The two buttons go through readValue
 * and writeValue just like the strings.
 */
public class CoachmarkDetails implements Parcelable {

    public static final Creator<CoachmarkDetails> CREATOR = new Creator<CoachmarkDetails>() {
        @Override
        public CoachmarkDetails createFromParcel(Parcel in) {
            return new CoachmarkDetails(in);
        }

        @Override
        public CoachmarkDetails[] newArray(int size) {
            return new CoachmarkDetails[size];
        }
    };

    public String headerText;
    public String body;
    public HyperlinkButton hyperlinkButton;
    public Button primaryButton;

    /**
     * The button casts expect readValue to return the same types writeToParcel handed it.
     * Reordering the reads would make a cast fail or mix up the two texts.
     */
    public CoachmarkDetails(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.headerText = (String) in.readValue(classLoader);
        this.body = (String) in.readValue(classLoader);
        this.hyperlinkButton = (HyperlinkButton) in.readValue(classLoader);
        this.primaryButton = (Button) in.readValue(classLoader);
    }

    public CoachmarkDetails() {
        this(true);
    }

    /**
     * With true, both texts become "" and each button becomes a fresh default object. With false,
     * every field stays null, which equals and hashCode accept.
     */
    public CoachmarkDetails(boolean initialize) {
        if (initialize) {
            this.headerText = "";
            this.body = "";
            this.hyperlinkButton = new HyperlinkButton();
            this.primaryButton = new Button();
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
        CoachmarkDetails that = (CoachmarkDetails) object;
        // Objects.equals on each field means a null field matches only null, and each button
        // decides through its own equals.
        return Objects.equals(this.headerText, that.headerText) &&
                Objects.equals(this.body, that.body) &&
                Objects.equals(this.hyperlinkButton, that.hyperlinkButton) &&
                Objects.equals(this.primaryButton, that.primaryButton);
    }

    @Override
    public int hashCode() {
        return Objects.hash(headerText, body, hyperlinkButton, primaryButton);
    }

    @Override
    public String toString() {
        // Only headerText appears in the string; body and the buttons are left out.
        return "CoachmarkDetails{headerText=" + headerText + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is what the Parcel constructor reads back, one value per position.
        dest.writeValue(this.headerText);
        dest.writeValue(this.body);
        dest.writeValue(this.hyperlinkButton);
        dest.writeValue(this.primaryButton);
    }
}

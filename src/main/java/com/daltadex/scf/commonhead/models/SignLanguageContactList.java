/*
 * Carries a full list of participant devices, the devices to add and the devices to remove, plus a
 * pane state, and copies them across an Android Parcel. The parcel constructor reads the four
 * values back in exactly the order writeToParcel emits them, so adding or reordering a field means
 * changing both places together. Equality and hashing cover all four fields, although toString
 * reports only allList.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltadex.scf.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SignLanguageContactList implements Parcelable {
    public List<ParticipantDevice> allList;
    public List<ParticipantDevice> addList;
    public List<ParticipantDevice> removeList;
    public SignInterpreterPaneState signInterpreterPaneState;

    @Override
    public String toString() {
        return String.format("SignLanguageContactList{allList=%s}", LogHelper.debugStringValue("allList", allList));
    }

    /**
     * With false, all three lists and the pane state stay null; with true, each list starts empty
     * with zero capacity and the state is the first constant of SignInterpreterPaneState.
     */
    public SignLanguageContactList(boolean initAll) {
        if (initAll) {
            allList = new ArrayList<>(0);
            addList = new ArrayList<>(0);
            removeList = new ArrayList<>(0);
            signInterpreterPaneState = SignInterpreterPaneState.values()[0];
        }
    }

    public SignLanguageContactList() {
        this(true);
    }

    public SignLanguageContactList(Parcel in) {
        ClassLoader classLoader = getClass().getClassLoader();
        // The lists come back as new list objects built from the parcel, not the sender's
        // instances, and the unchecked cast does not check element types.
        allList = (List<ParticipantDevice>) in.readValue(classLoader);
        addList = (List<ParticipantDevice>) in.readValue(classLoader);
        removeList = (List<ParticipantDevice>) in.readValue(classLoader);
        signInterpreterPaneState = (SignInterpreterPaneState)in.readValue(classLoader);
    }

    public static final Parcelable.Creator<SignLanguageContactList> CREATOR = new Parcelable.Creator<SignLanguageContactList>() {
        @Override
        public SignLanguageContactList createFromParcel(Parcel source) {
            return new SignLanguageContactList(source);
        }

        @Override
        public SignLanguageContactList[] newArray(int size) {
            return new SignLanguageContactList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        SignLanguageContactList that = (SignLanguageContactList) o;
        return Objects.equals(allList, that.allList) &&
                Objects.equals(addList, that.addList) &&
                Objects.equals(removeList, that.removeList) &&
                Objects.equals(signInterpreterPaneState, that.signInterpreterPaneState);
    }

    @Override
    public int hashCode() {
        // Starts from 217, which is 7 times 31, then folds in each field with a factor of 31; with
        // all four fields null every Objects.hash term is 31, so the result is
        // ((248*31+31)*31+31)*31+31 = 7418951.
        return (((217 + Objects.hash(allList)) * 31 + Objects.hash(addList)) * 31 + Objects.hash(removeList)) * 31
                + Objects.hash(signInterpreterPaneState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(allList);
        dest.writeValue(addList);
        dest.writeValue(removeList);
        dest.writeValue(signInterpreterPaneState);
    }
}

/*
 * What the emergency-address prompt needs to know when the main graph opens it: it travels as the
 * prompt's navigation argument, so it is Parcelable. The prompt's screen is not in the build yet
 * and reads nothing from it so far.
 */
package com.daltadex.teams.ui.e911disclaimer;

import android.os.Parcel;
import android.os.Parcelable;

public class E911PromptAckRequirementInfo implements Parcelable {
    public static final Creator<E911PromptAckRequirementInfo> CREATOR = new Creator<E911PromptAckRequirementInfo>() {
        @Override
        public E911PromptAckRequirementInfo createFromParcel(Parcel in) {
            return new E911PromptAckRequirementInfo();
        }

        @Override
        public E911PromptAckRequirementInfo[] newArray(int size) {
            return new E911PromptAckRequirementInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

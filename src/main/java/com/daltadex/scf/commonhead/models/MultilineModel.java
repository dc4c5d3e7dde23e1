/*
 * The multiline model model of the core, moved through a Parcel field by field.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.Objects;

public class MultilineModel implements Parcelable {

    public static final Creator<MultilineModel> CREATOR = new Creator<MultilineModel>() {
        @Override
        public MultilineModel createFromParcel(Parcel in) {
            return new MultilineModel(in);
        }

        @Override
        public MultilineModel[] newArray(int size) {
            return new MultilineModel[size];
        }
    };

    public boolean showBadge;

    public int lineId;
    public String accessibleName = "";

    public MultilineModel(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        this.lineId = (Integer) in.readValue(classLoader);
        this.accessibleName = (String) in.readValue(classLoader);
    }

    public MultilineModel() {
        this(true);
    }

    public MultilineModel(boolean initialize) {
        if (initialize) {
            this.lineId = 0;
            this.accessibleName = "";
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
        MultilineModel that = (MultilineModel) object;
        return Objects.equals(this.lineId, that.lineId) &&
                Objects.equals(this.accessibleName, that.accessibleName);
    }

    @Override
    public int hashCode() {
        int result = 7;
        result = 31 * result + (Objects.hash(this.lineId));
        result = 31 * result + (Objects.hash(this.accessibleName));
        return result;
    }

    @Override
    public String toString() {
        return String.format(
                "MultilineModel{lineId=%s, accessibleName=%s}",
                LogHelper.debugStringValue("lineId", this.lineId),
                LogHelper.debugStringValue("accessibleName", this.accessibleName)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.lineId);
        dest.writeValue(this.accessibleName);
    }
}

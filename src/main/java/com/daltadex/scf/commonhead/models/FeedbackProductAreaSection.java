/*
 * The product areas the user can pick and the one picked.
 */
package com.daltadex.scf.commonhead.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltadex.scf.LogHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds the list of product areas offered, the one picked and the header text, and parcels them in
 * that order.
 */
public class FeedbackProductAreaSection implements Parcelable {

    /**
     * Parcel finds this public static CREATOR by name when readValue rebuilds a section.
     */
    public static final Creator<FeedbackProductAreaSection> CREATOR = new Creator<FeedbackProductAreaSection>() {
        @Override
        public FeedbackProductAreaSection createFromParcel(Parcel in) {
            return new FeedbackProductAreaSection(in);
        }

        @Override
        public FeedbackProductAreaSection[] newArray(int size) {
            return new FeedbackProductAreaSection[size];
        }
    };

    /**
     * Order in the list matters, because List.equals and List.hashCode compare and combine
     * elements in sequence.
     */
    public List<ProductAreaInfo> productAreaInfos;
    /**
     * Parceled as its own value rather than as a reference into the list, so after a round trip it
     * is a separate object even if it was one of the list's entries.
     */
    public ProductAreaInfo selectedType;
    public FeedbackTextItem productAreaHeader;

    public FeedbackProductAreaSection(Parcel in) {
        ClassLoader classLoader = this.getClass().getClassLoader();
        // readArrayList reads the count that writeList wrote and then each element through
        // readValue, and a list written as null comes back null; the assignment is unchecked, so
        // nothing here confirms that the elements are ProductAreaInfo.
        this.productAreaInfos = in.readArrayList(classLoader);
        // The remaining reads follow the write order: selection, then header.
        this.selectedType = (ProductAreaInfo) in.readValue(classLoader);
        this.productAreaHeader = (FeedbackTextItem) in.readValue(classLoader);
    }

    public FeedbackProductAreaSection() {
        this(true);
    }

    /**
     * By default the list is empty and the selection and header are new objects; initialize false
     * leaves all three null.
     */
    public FeedbackProductAreaSection(boolean initialize) {
        if (initialize) {
            this.productAreaInfos = new ArrayList<>();
            this.selectedType = new ProductAreaInfo();
            this.productAreaHeader = new FeedbackTextItem();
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
        FeedbackProductAreaSection that = (FeedbackProductAreaSection) object;
        // The lists are equal only when they hold equal elements in the same order, and the
        // selection and header must match as well.
        return Objects.equals(this.productAreaInfos, that.productAreaInfos) &&
                Objects.equals(this.selectedType, that.selectedType) &&
                Objects.equals(this.productAreaHeader, that.productAreaHeader);
    }

    @Override
    public int hashCode() {
        int result = 7;
        // The list adds 31 + list.hashCode(); an empty list has hashCode 1, so this step gives
        // 31*7 + 32 = 249.
        result = 31 * result + (Objects.hash(this.productAreaInfos));
        result = 31 * result + (Objects.hash(this.selectedType));
        result = 31 * result + (Objects.hash(this.productAreaHeader));
        return result;
    }

    @Override
    public String toString() {
        // Each field passes through LogHelper.debugStringValue with its name before it is placed
        // in the template.
        return String.format(
                "FeedbackProductAreaSection{productAreaInfos=%s, selectedType=%s, productAreaHeader=%s}",
                LogHelper.debugStringValue("productAreaInfos", this.productAreaInfos),
                LogHelper.debugStringValue("selectedType", this.selectedType),
                LogHelper.debugStringValue("productAreaHeader", this.productAreaHeader)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes the size and then each element through writeValue, which matches
        // readArrayList in the Parcel constructor.
        dest.writeList(this.productAreaInfos);
        dest.writeValue(this.selectedType);
        dest.writeValue(this.productAreaHeader);
    }
}

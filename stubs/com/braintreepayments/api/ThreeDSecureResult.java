// Stand-in for the Braintree SDK's ThreeDSecureResult (billing gets plain stand-ins), under the shrunk field name the
// code reads: a holds the card nonce. The stand-in never makes one; its parcel carries nothing.
package com.braintreepayments.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ThreeDSecureResult implements Parcelable {
    public CardNonce a;

    public static final Creator<ThreeDSecureResult> CREATOR = new Creator<ThreeDSecureResult>() {
        @Override
        public ThreeDSecureResult createFromParcel(Parcel in) {
            return new ThreeDSecureResult();
        }

        @Override
        public ThreeDSecureResult[] newArray(int size) {
            return new ThreeDSecureResult[size];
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

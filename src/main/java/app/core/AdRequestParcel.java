/*
 * Holds the values that describe one ad request in final fields and writes them into a Parcel. The
 * constructor copies each argument into its field and wraps two string lists in read-only views.
 * writeToParcel writes every field under its own fixed numeric id through helper calls. Those
 * calls are bracketed by the value returned at the start and one last call that takes it back.
 * CREATOR supplies the reading side, so the ids written here are what that side has to expect.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import parcel.ParcelableBase;

@ParametersAreNonnullByDefault
public final class AdRequestParcel extends ParcelableBase {
    /**
     * Parcelable.Creator that the platform uses to rebuild instances from a Parcel. Its reads have
     * to line up with the field ids that writeToParcel uses.
     */
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();

    public final int versionCode;

    public final Bundle extras;

    public final AdSizeParcel adSize;

    public final AdSlotParcel adSlot;

    public final String adUnitId;

    public final ApplicationInfo applicationInfo;

    public final PackageInfo packageInfo;

    public final String requestAgent;

    public final String deviceId;

    public final String mediationId;

    public final LocationParcel location;

    public final Bundle locationExtras;

    public final int targetingVersion;

    /**
     * Stored as passed, so it may be null. It is written as string-list field 14.
     */
    public final List<String> testDevices;

    public final Bundle mediationExtras;

    public final boolean isDesignedForFamilies;

    public final int orientation;

    public final int requestType;

    public final float density;

    public final String contentUrl;

    public final long timestamp;

    public final String appId;

    /**
     * Never null: the constructor turns null into an empty list and otherwise keeps a read-only
     * view, which still shows later changes made to the caller's list.
     */
    public final List<String> neighboringContentUrls;

    public final String customTargeting;

    public final PublisherSettingsParcel pubSettings;

    /**
     * Same handling as neighboringContentUrls: an empty list for null, otherwise a read-only view
     * of the caller's list.
     */
    public final List<String> categoryExclusions;

    public final long expiration;

    public final String referrer;

    public final float volume;

    public final int userAge;

    public final int priority;

    public final boolean forceTest;

    public final boolean isNonPersonalized;

    public final String adString;

    public final String searchQuery;

    public final boolean isDebugMode;

    public final int tagForChildDirected;

    public final Bundle extraParams;

    public final String contentKeyword;

    public final String cacheKey;

    public final RequestMetadataParcel requestMetadata;

    public final boolean useTestAd;

    public final Bundle trackingBundle;

    public final String userId;

    public final String sessionToken;

    public final String sourceId;

    public final boolean hasSafeSearch;

    /**
     * May be null, in which case nothing at all is written for field 53. Elements are unboxed with
     * intValue(), so a null element throws NullPointerException during writeToParcel.
     */
    public final List<Integer> rankingIds;

    public final String clickUrl;

    public final List<String> blockedAdvertisers;

    public final int exposureLevel;

    public final boolean isRewarded;

    public final boolean isInterstitial;

    public final boolean isBanner;

    /**
     * Declared as ArrayList and stored as given. It is written as string-list field 60.
     */
    public final ArrayList<String> allowedTags;

    public final RequestInfoParcel requestInfo;

    public final String requestToken;

    public final Bundle clientExtras;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // start is kept until the last line of the method and passed back there. The rankingIds
        // block pairs its own listStart the same way, so that inner pair must stay fully nested
        // inside the outer one.
        int start = androidx.appcompat.widget.p_2.C(parcel, 20293);
        // Field ids rise through the method, and ids 17, 22-24, 32, 38 and 62 are never written.
        // The order also differs from the declarations: adString goes out as 39, before
        // isNonPersonalized as 40.
        androidx.appcompat.widget.p_2.s(parcel, 1, this.versionCode);
        androidx.appcompat.widget.p_2.o(parcel, 2, this.extras);
        // The flags i given to writeToParcel are forwarded to every nested parcelable and platform
        // object written here, such as adSize, applicationInfo, packageInfo and location.
        androidx.appcompat.widget.p_2.w(parcel, 3, this.adSize, i);
        androidx.appcompat.widget.p_2.w(parcel, 4, this.adSlot, i);
        androidx.appcompat.widget.p_2.x(parcel, 5, this.adUnitId);
        androidx.appcompat.widget.p_2.w(parcel, 6, this.applicationInfo, i);
        androidx.appcompat.widget.p_2.w(parcel, 7, this.packageInfo, i);
        androidx.appcompat.widget.p_2.x(parcel, 8, this.requestAgent);
        androidx.appcompat.widget.p_2.x(parcel, 9, this.deviceId);
        androidx.appcompat.widget.p_2.x(parcel, 10, this.mediationId);
        androidx.appcompat.widget.p_2.w(parcel, 11, this.location, i);
        androidx.appcompat.widget.p_2.o(parcel, 12, this.locationExtras);
        androidx.appcompat.widget.p_2.s(parcel, 13, this.targetingVersion);
        // The same call writes every List<String> field: testDevices (14), neighboringContentUrls
        // (27), categoryExclusions (30), blockedAdvertisers (55) and allowedTags (60).
        androidx.appcompat.widget.p_2.z(parcel, 14, this.testDevices);
        androidx.appcompat.widget.p_2.o(parcel, 15, this.mediationExtras);
        androidx.appcompat.widget.p_2.m(parcel, 16, this.isDesignedForFamilies);
        androidx.appcompat.widget.p_2.s(parcel, 18, this.orientation);
        androidx.appcompat.widget.p_2.s(parcel, 19, this.requestType);
        androidx.appcompat.widget.p_2.q(parcel, 20, this.density);
        androidx.appcompat.widget.p_2.x(parcel, 21, this.contentUrl);
        androidx.appcompat.widget.p_2.u(parcel, 25, this.timestamp);
        androidx.appcompat.widget.p_2.x(parcel, 26, this.appId);
        androidx.appcompat.widget.p_2.z(parcel, 27, this.neighboringContentUrls);
        androidx.appcompat.widget.p_2.x(parcel, 28, this.customTargeting);
        androidx.appcompat.widget.p_2.w(parcel, 29, this.pubSettings, i);
        androidx.appcompat.widget.p_2.z(parcel, 30, this.categoryExclusions);
        androidx.appcompat.widget.p_2.u(parcel, 31, this.expiration);
        androidx.appcompat.widget.p_2.x(parcel, 33, this.referrer);
        androidx.appcompat.widget.p_2.q(parcel, 34, this.volume);
        androidx.appcompat.widget.p_2.s(parcel, 35, this.userAge);
        androidx.appcompat.widget.p_2.s(parcel, 36, this.priority);
        androidx.appcompat.widget.p_2.m(parcel, 37, this.forceTest);
        androidx.appcompat.widget.p_2.x(parcel, 39, this.adString);
        androidx.appcompat.widget.p_2.m(parcel, 40, this.isNonPersonalized);
        androidx.appcompat.widget.p_2.x(parcel, 41, this.searchQuery);
        androidx.appcompat.widget.p_2.m(parcel, 42, this.isDebugMode);
        androidx.appcompat.widget.p_2.s(parcel, 43, this.tagForChildDirected);
        androidx.appcompat.widget.p_2.o(parcel, 44, this.extraParams);
        androidx.appcompat.widget.p_2.x(parcel, 45, this.contentKeyword);
        androidx.appcompat.widget.p_2.w(parcel, 46, this.requestMetadata, i);
        androidx.appcompat.widget.p_2.m(parcel, 47, this.useTestAd);
        androidx.appcompat.widget.p_2.o(parcel, 48, this.trackingBundle);
        androidx.appcompat.widget.p_2.x(parcel, 49, this.userId);
        androidx.appcompat.widget.p_2.x(parcel, 50, this.sessionToken);
        androidx.appcompat.widget.p_2.x(parcel, 51, this.sourceId);
        androidx.appcompat.widget.p_2.m(parcel, 52, this.hasSafeSearch);
        // rankingIds has no single-call helper here, so it is written by hand. For the list [7,
        // 9], field 53 holds the int 2 followed by 7 and 9.
        if (this.rankingIds != null) {
            int listStart = androidx.appcompat.widget.p_2.C(parcel, 53);
            int size = this.rankingIds.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                parcel.writeInt(this.rankingIds.get(index).intValue());
            }
            androidx.appcompat.widget.p_2.E(parcel, listStart);
        }
        androidx.appcompat.widget.p_2.x(parcel, 54, this.clickUrl);
        androidx.appcompat.widget.p_2.z(parcel, 55, this.blockedAdvertisers);
        androidx.appcompat.widget.p_2.s(parcel, 56, this.exposureLevel);
        androidx.appcompat.widget.p_2.m(parcel, 57, this.isRewarded);
        androidx.appcompat.widget.p_2.m(parcel, 58, this.isInterstitial);
        androidx.appcompat.widget.p_2.m(parcel, 59, this.isBanner);
        androidx.appcompat.widget.p_2.z(parcel, 60, this.allowedTags);
        androidx.appcompat.widget.p_2.x(parcel, 61, this.cacheKey);
        androidx.appcompat.widget.p_2.w(parcel, 63, this.requestInfo, i);
        androidx.appcompat.widget.p_2.x(parcel, 64, this.requestToken);
        androidx.appcompat.widget.p_2.o(parcel, 65, this.clientExtras);
        androidx.appcompat.widget.p_2.E(parcel, start);
    }

    /**
     * Every argument is positional, and many neighbours share a type (String, boolean, int,
     * Bundle), so a swapped pair still compiles. For example, isNonPersonalized comes before
     * userAge here but after adString in the write order.
     */
    public AdRequestParcel(int versionCode, Bundle extras, AdSizeParcel adSize, AdSlotParcel adSlot, String adUnitId, ApplicationInfo applicationInfo, PackageInfo packageInfo, String requestAgent, String deviceId,
                           String mediationId, LocationParcel location, Bundle locationExtras, int targetingVersion, List<String> testDevices, Bundle mediationExtras, boolean isDesignedForFamilies, int orientation, int requestType,
                           float density, String contentUrl, long timestamp, String appId, List<String> neighboringContentUrls, String customTargeting, PublisherSettingsParcel pubSettings, List<String> categoryExclusions, long expiration, String referrer,
                           float volume, boolean isNonPersonalized, int userAge, int priority, boolean forceTest, String adString, String searchQuery, boolean isDebugMode, int tagForChildDirected, Bundle extraParams,
                           String contentKeyword, RequestMetadataParcel requestMetadata, boolean useTestAd, Bundle trackingBundle, String userId, String sessionToken, String sourceId, boolean hasSafeSearch, List<Integer> rankingIds,
                           String clickUrl, List<String> blockedAdvertisers, int exposureLevel, boolean isRewarded, boolean isInterstitial, boolean isBanner, ArrayList<String> allowedTags, String cacheKey,
                           RequestInfoParcel requestInfo, String requestToken, Bundle clientExtras) {
        this.versionCode = versionCode;
        this.extras = extras;
        this.adSize = adSize;
        this.adSlot = adSlot;
        this.adUnitId = adUnitId;
        this.applicationInfo = applicationInfo;
        this.packageInfo = packageInfo;
        this.requestAgent = requestAgent;
        this.deviceId = deviceId;
        this.mediationId = mediationId;
        this.location = location;
        this.locationExtras = locationExtras;
        this.targetingVersion = targetingVersion;
        this.testDevices = testDevices;
        this.mediationExtras = mediationExtras;
        this.isDesignedForFamilies = isDesignedForFamilies;
        this.orientation = orientation;
        this.requestType = requestType;
        this.density = density;
        this.contentUrl = contentUrl;
        this.timestamp = timestamp;
        this.appId = appId;
        List<String> unmodifiableList;
        // A null list becomes the shared empty list, so readers of neighboringContentUrls never
        // need a null check.
        if (neighboringContentUrls == null) {
            unmodifiableList = Collections.emptyList();
        } else {
            unmodifiableList = Collections.unmodifiableList(neighboringContentUrls);
        }
        this.neighboringContentUrls = unmodifiableList;
        this.customTargeting = customTargeting;
        this.pubSettings = pubSettings;
        // Same null-to-empty and read-only-view rule as neighboringContentUrls, written in one
        // expression.
        this.categoryExclusions = categoryExclusions == null ? Collections.emptyList() : Collections.unmodifiableList(categoryExclusions);
        this.expiration = expiration;
        this.referrer = referrer;
        this.volume = volume;
        this.isNonPersonalized = isNonPersonalized;
        this.userAge = userAge;
        this.priority = priority;
        this.forceTest = forceTest;
        this.adString = adString;
        this.searchQuery = searchQuery;
        this.isDebugMode = isDebugMode;
        this.tagForChildDirected = tagForChildDirected;
        this.extraParams = extraParams;
        this.contentKeyword = contentKeyword;
        this.requestMetadata = requestMetadata;
        this.useTestAd = useTestAd;
        this.trackingBundle = trackingBundle;
        this.userId = userId;
        this.sessionToken = sessionToken;
        this.sourceId = sourceId;
        this.hasSafeSearch = hasSafeSearch;
        // Stored without wrapping or null handling, unlike the two lists above. testDevices,
        // blockedAdvertisers and allowedTags are likewise kept exactly as given.
        this.rankingIds = rankingIds;
        this.clickUrl = clickUrl;
        this.blockedAdvertisers = blockedAdvertisers;
        this.exposureLevel = exposureLevel;
        this.isRewarded = isRewarded;
        this.isInterstitial = isInterstitial;
        this.isBanner = isBanner;
        this.allowedTags = allowedTags;
        this.cacheKey = cacheKey;
        this.requestInfo = requestInfo;
        this.requestToken = requestToken;
        this.clientExtras = clientExtras;
    }
}

/*
 * Groups four values into a context: either four views, or an ad session's creative type,
 * impression type and two owners. The create factory checks the owner combination before building
 * the second form, while the constructors check nothing.
 */
package app.net;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.AdCreativeType;
import app.core.AdImpressionType;
import app.core.AdOwner;

public final class AdSessionContext {
    public final Object impressionOwner;
    public final Object mediaOwner;
    public final Object creativeType;
    public final Object impressionType;

    public AdSessionContext(LinearLayout impressionOwner, ImageView mediaOwner, ImageView creativeType, TextView impressionType) {
        this.impressionOwner = impressionOwner;
        this.mediaOwner = mediaOwner;
        this.creativeType = creativeType;
        this.impressionType = impressionType;
    }

    public AdSessionContext(AdCreativeType creativeType, AdImpressionType impressionType, AdOwner impressionOwner, AdOwner mediaOwner) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaOwner = mediaOwner;
    }

    public static AdSessionContext create(AdCreativeType creativeType, AdImpressionType impressionType, AdOwner impressionOwner, AdOwner mediaOwner) {
        // A NONE impression owner is rejected first. DEFINED_BY_JAVASCRIPT on the creative type is
        // then rejected when the impression owner is NATIVE.
        if (impressionOwner == AdOwner.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        } else if (creativeType == AdCreativeType.DEFINED_BY_JAVASCRIPT && impressionOwner == AdOwner.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        } else if (impressionType != AdImpressionType.DEFINED_BY_JAVASCRIPT || impressionOwner != AdOwner.NATIVE) {
            return new AdSessionContext(creativeType, impressionType, impressionOwner, mediaOwner);
        } else {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
    }
}

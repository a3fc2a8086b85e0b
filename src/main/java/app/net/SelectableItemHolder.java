/*
 * Holds the views of a selectable list row, two cards, a checkbox and a label, as final fields
 * assigned once by the constructor.
 */
package app.net;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public final class SelectableItemHolder {
    public final MaterialCardView card;
    public final MaterialCheckBox checkBox;
    public final MaterialTextView label;
    public final MaterialCardView outerCard;

    public SelectableItemHolder(MaterialCardView card, MaterialCheckBox checkBox, MaterialTextView label, MaterialCardView outerCard) {
        this.card = card;
        this.checkBox = checkBox;
        this.label = label;
        this.outerCard = outerCard;
    }
}

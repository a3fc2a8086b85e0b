/*
 * Picks the first extractor in the array whose sniff accepts the input, keeps it in the extractor
 * field, initializes it with the output and returns it. Later calls return the kept extractor at
 * once, without sniffing again or calling init again. Each attempt rewinds the input's peek
 * position, so every candidate sniffs from the start of the stream. If no candidate accepts, a
 * ParserException lists the simple class names of all candidates.
 */
package app.net;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.io.EOFException;
import java.io.IOException;

import text.QueryBuilderAppender;
import internal.Extractor;
import internal.ExtractorInput;
import internal.ExtractorOutput;
import internal.MediaUtil;
import internal.ParserException;

public final class ExtractorSniffer {
    public final Object extractors;
    public final Object output;
    public Object extractor;

    /**
     * Stores three views in the same fields; sniff casts those fields to extractor types, so sniff
     * expects an instance built by the array constructor.
     */
    public ExtractorSniffer(ViewGroup parent, View touchWhitelistView, View root2) {
        this.extractors = parent;
        this.output = touchWhitelistView;
        this.extractor = root2;
    }

    public ExtractorSniffer(Extractor[] extractors, ExtractorOutput extractorOutput) {
        this.extractors = extractors;
        this.output = extractorOutput;
    }

    public final Extractor sniff(ExtractorInput extractorInput, Uri uri) throws IOException, InterruptedException {
        // A non-null value here means an earlier call already found and initialized an extractor.
        Extractor extractor = (Extractor) this.extractor;
        if (extractor != null) {
            return extractor;
        }

        for (Extractor sniffer : (Extractor[]) this.extractors) {
            try {
                if (sniffer.sniff(extractorInput)) {
                    this.extractor = sniffer;
                    break;
                }
            } catch (EOFException unused) {
                // input ended early; try the next extractor
            } finally {
                // Runs after a match, a rejection or an early end of input alike, so the next
                // candidate and the chosen extractor both start at position zero.
                extractorInput.peekPosition = 0;
            }
        }
        Extractor extractor2 = (Extractor) this.extractor;
        if (extractor2 != null) {
            extractor2.init((ExtractorOutput) this.output);
            return (Extractor) this.extractor;
        }
        Object obj = this.extractors;
        int i = MediaUtil.LEVEL;
        // list the simple names of all extractors that were tried
        StringBuilder sb = new StringBuilder();
        int i2 = 0;
        // With candidates A and B this builds "A, B"; the separator is added only when another
        // name follows.
        while (i2 < ((Extractor[]) obj).length) {
            sb.append(((Extractor[]) obj)[i2].getClass().getSimpleName());
            int i3 = i2 + 1;
            if (i3 < ((Extractor[]) obj).length) {
                sb.append(", ");
            }
            i2 = i3;
        }
        String valueOf = String.valueOf(sb.toString());
        // The 58 reserves room for the fixed message text around the names.
        throw new ParserException(QueryBuilderAppender.concat(new StringBuilder(valueOf.length() + 58), "None of the available extractors (", valueOf, ") could read the stream."));
    }
}

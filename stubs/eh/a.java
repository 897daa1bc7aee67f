// Stand-in under the shrunk name the code uses for Firebase Crashlytics'
// CrashlyticsReportJsonTransform (not served): a_2 is its private ObjectParser, the parser of one
// element of a JSON array, and a(reader) its private parser of one stack frame of a crash event,
// done here as it does it; d(reader) its parser of one custom attribute.
package eh;

import android.util.JsonReader;

import java.io.IOException;

public final class a {
    private a() {
    }

    /** Its JSON report encoder, which the code only reads; no report is ever encoded. */
    public static final mh.a a_4 = null;

    public interface a_2 {
        Object b(JsonReader reader) throws IOException;
    }

    /** One stack frame; file may be null. */
    public static final class Frame {
        public final long pc;
        public final String symbol;
        public final String file;
        public final long offset;
        public final int importance;

        Frame(long pc, String symbol, String file, long offset, int importance) {
            this.pc = pc;
            this.symbol = symbol;
            this.file = file;
            this.offset = offset;
            this.importance = importance;
        }
    }

    /** Reads {"pc", "symbol", "file", "offset", "importance"}; unknown keys are skipped. */
    public static Frame a(JsonReader reader) throws IOException {
        Long pc = null;
        String symbol = null;
        String file = null;
        Long offset = null;
        Integer importance = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "importance":
                    importance = reader.nextInt();
                    break;
                case "file":
                    file = reader.nextString();
                    break;
                case "offset":
                    offset = reader.nextLong();
                    break;
                case "pc":
                    pc = reader.nextLong();
                    break;
                case "symbol":
                    symbol = reader.nextString();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        String missing = "";
        if (pc == null) {
            missing += " pc";
        }
        if (symbol == null) {
            missing += " symbol";
        }
        if (offset == null) {
            missing += " offset";
        }
        if (importance == null) {
            missing += " importance";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new Frame(pc, symbol, file, offset, importance);
    }

    /** A custom attribute: {"key", "value"}, both required; unknown keys are skipped. */
    public static java.util.Map.Entry<String, String> d(JsonReader reader) throws IOException {
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                key = reader.nextString();
            } else if (name.equals("value")) {
                value = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (key == null || value == null) {
            throw new IllegalStateException("Missing required properties:" + (key == null ? " key" : "") + (value == null ? " value" : ""));
        }
        return new java.util.AbstractMap.SimpleImmutableEntry<>(key, value);
    }
}

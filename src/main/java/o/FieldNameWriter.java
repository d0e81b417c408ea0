/*
 * Lets generated JSON adapters emit each property name by an integer index.
 */
package o;

import com.google.gson.stream.JsonWriter;

public interface FieldNameWriter {
    void writeFieldName(JsonWriter writer, int index);
}

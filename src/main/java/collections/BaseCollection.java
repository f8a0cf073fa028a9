package collections;

import app.camera.ProcessingFunction;

import java.util.AbstractCollection;
import java.util.StringJoiner;

/**
 * The project's base collection.
 */
public abstract class BaseCollection extends AbstractCollection {
    /** The elements as [a, b]; the collection itself stands as (this Collection). */
    @Override
    public String toString() {
        ProcessingFunction element = new ProcessingFunction(4, this);
        StringJoiner text = new StringJoiner(", ", "[", "]");
        for (Object it : this) {
            text.add((String) element.invoke(it));
        }
        return text.toString();
    }
}

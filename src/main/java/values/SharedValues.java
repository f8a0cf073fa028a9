package values;

/**
 * The delivery priorities, stored as their ordinals.
 */
public enum SharedValues {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}

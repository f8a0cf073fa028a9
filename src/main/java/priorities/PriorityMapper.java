package priorities;

import values.SharedValues;

public abstract class PriorityMapper {
    /** The priority stored as value. */
    public static SharedValues fromValue(int value) {
        return SharedValues.values()[value];
    }
}

/*
 * The global actions of the in-call navigation graph, in the form Safe Args generates: the contact
 * card of a person in the call and the joinable breakout session, each a NavDirections class that
 * keeps its argument and hands it to the destination as its Bundle.
 */
package com.daltadex.teams;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class NavInCallDirections {
    /**
     * The constructor is private and never called, so the class only serves as a holder for the
     * static factory methods.
     */
    private NavInCallDirections() {
    }

    @NonNull
    public static ActionGlobalBreakoutJoinableFragment actionGlobalBreakoutJoinableFragment(@NonNull String breakoutId) {
        // The check for a null id happens in the constructor, which throws
        // IllegalArgumentException; the @NonNull annotation alone does not stop a null coming from
        // Java.
        return new ActionGlobalBreakoutJoinableFragment(breakoutId);
    }

    @NonNull
    public static ActionGlobalContactCardFragment actionGlobalContactCardFragment(@NonNull String uuid) {
        return new ActionGlobalContactCardFragment(uuid);
    }

    public static class ActionGlobalBreakoutJoinableFragment implements NavDirections {
        /**
         * The single argument is stored under the same key that the Bundle uses, so equals and
         * hashCode can compare maps instead of fields.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalBreakoutJoinableFragment(String breakoutId) {
            if (breakoutId == null) {
                throw new IllegalArgumentException("Argument \"breakoutId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("breakoutId", breakoutId);
        }

        @SuppressWarnings("unchecked")
        public String getBreakoutId() {
            // The cast always succeeds because the constructor is the only writer and it stores a
            // non-null String.
            return (String) arguments.get("breakoutId");
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Each call builds a fresh Bundle from the map, so changes a caller makes to the
            // returned Bundle leave this object's argument untouched.
            Bundle __result = new Bundle();
            __result.putString("breakoutId", getBreakoutId());
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_breakoutJoinableFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalBreakoutJoinableFragment that = (ActionGlobalBreakoutJoinableFragment) object;
            // Two actions are equal when they are the same class and hold equal ids; the action id
            // needs no comparison because it is fixed per class.
            return arguments.equals(that.arguments);
        }

        @Override
        public int hashCode() {
            // The hash mixes the argument map with the class's fixed action id, matching what
            // equals compares.
            return 31 * arguments.hashCode() + getActionId();
        }
    }

    public static class ActionGlobalContactCardFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionGlobalContactCardFragment(String uuid) {
            if (uuid == null) {
                throw new IllegalArgumentException("Argument \"participantId\" is marked as non-null but was passed a null value.");
            }
            // The parameter is called uuid, but the argument is stored under "participantId", the
            // key the contact card destination reads.
            this.arguments.put("participantId", uuid);
        }

        @SuppressWarnings("unchecked")
        public String getUuid() {
            return (String) arguments.get("participantId");
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // getArguments hands the id over under "participantId", the same key the map uses.
            __result.putString("participantId", getUuid());
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_global_contactCardFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGlobalContactCardFragment that = (ActionGlobalContactCardFragment) object;
            return arguments.equals(that.arguments);
        }

        @Override
        public int hashCode() {
            return 31 * arguments.hashCode() + getActionId();
        }
    }
}

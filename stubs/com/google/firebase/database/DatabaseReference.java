package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase's DatabaseReference: a path in FirebaseDatabase's in-memory tree.
 */
public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path + "/" + name);
    }

    /** A child under a new unique key. */
    public DatabaseReference push() {
        // These random UUIDs, unlike Firebase push keys, don't sort by creation time.
        return child(UUID.randomUUID().toString());
    }

    /** Puts the value at this path, making the nodes above it; null removes it. */
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        // Stores the given object itself, at once, and returns nothing. Firebase converts values
        // and writes asynchronously, returning a Task.
        Map<String, Object> node = database.root;
        String[] names = path.split("/");
        for (int i = 0; i < names.length - 1; i++) {
            Object next = node.get(names[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                node.put(names[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (value == null) {
            node.remove(getKey());
        } else {
            node.put(getKey(), value);
        }
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}

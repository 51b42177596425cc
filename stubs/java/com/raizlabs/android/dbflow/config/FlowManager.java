// Stand-in for DBFlow's FlowManager (not served): finds the model adapter for a model class, making the generated <Model>_Table on a default database when none was made yet.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public class FlowManager {
    private static final Map<Class<?>, ModelAdapter<?>> ADAPTERS = new HashMap<>();
    private static DatabaseDefinition sDefaultDatabase;

    static synchronized void register(ModelAdapter<?> adapter) {
        ADAPTERS.put(adapter.getModelClass(), adapter);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        if (!ADAPTERS.containsKey(modelClass)) {
            try {
                if (sDefaultDatabase == null) {
                    Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                    sDefaultDatabase = new DatabaseDefinition(app, "dbflow", 1);
                }
                Class.forName(modelClass.getName() + "_Table").getConstructor(DatabaseDefinition.class).newInstance(sDefaultDatabase);
            } catch (Exception e) {
                throw new IllegalArgumentException("No model adapter for " + modelClass, e);
            }
        }
        return (ModelAdapter<T>) ADAPTERS.get(modelClass);
    }
}

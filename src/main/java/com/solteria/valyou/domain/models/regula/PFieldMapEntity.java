/*
 * Declares requery persistence metadata for PFieldMap, stored under the entity name "PFieldMap",
 * and makes every property access go through an EntityProxy. Each static attribute pairs two
 * accessors: one reads and writes the raw field inherited from PFieldMap, and one reads and writes
 * the matching $..._state field. $TYPE gathers all six attributes and tells requery how to create
 * instances and find their proxy. The public getters and setters do not touch the fields directly
 * but call $proxy, which uses those accessors. The static fields must stay in their current order,
 * since $TYPE needs every attribute to exist when it is built.
 */
package com.solteria.valyou.domain.models.regula;

import com.solteria.valyou.domain.models.converter.IntListConverter;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.QueryAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.List;

public class PFieldMapEntity extends PFieldMap implements Persistable {
    /**
     * Key attribute for the entity, built as numeric so queries can use numeric comparisons. It is
     * declared as a key and also marked nullable, and it is neither generated nor read-only, so
     * callers must set the value before persisting. The first accessor reaches the inherited
     * fieldType field. The second keeps the requery property state in $fieldType_state, which the
     * proxy reads and updates.
     */
    public static final NumericAttribute<PFieldMapEntity, Integer> FIELD_TYPE = new AttributeBuilder<PFieldMapEntity, Integer>("fieldType", Integer.class)
        .setProperty(new io.requery.proxy.Property<PFieldMapEntity, Integer>() {
            @Override
            public Integer get(PFieldMapEntity instance) {
                return instance.fieldType;
            }

            @Override
            public void set(PFieldMapEntity instance, Integer value) {
                instance.fieldType = value;
            }
        })
        .setPropertyName("fieldType")
        .setPropertyState(new io.requery.proxy.Property<PFieldMapEntity, PropertyState>() {
            @Override
            public PropertyState get(PFieldMapEntity instance) {
                return instance.$fieldType_state;
            }

            @Override
            public void set(PFieldMapEntity instance, PropertyState value) {
                instance.$fieldType_state = value;
            }
        })
        .setKey(true)
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildNumeric();
    /**
     * The raw double cast through Class is needed because Java has no List<Integer>.class literal:
     * erasure leaves only List.class, and the compiler rejects a direct cast to the parameterized
     * Class type. IntListConverter converts between the in-memory list and the stored column
     * value. That is why this attribute is built with plain build() rather than buildNumeric() or
     * buildString().
     */
    public static final QueryAttribute<PFieldMapEntity, List<Integer>> MATRIX = new AttributeBuilder<PFieldMapEntity, List<Integer>>("matrix", (Class<List<Integer>>) (Class) List.class)
        .setProperty(new io.requery.proxy.Property<PFieldMapEntity, List<Integer>>() {
            @Override
            public List<Integer> get(PFieldMapEntity instance) {
                return instance.matrix;
            }

            @Override
            public void set(PFieldMapEntity instance, List<Integer> value) {
                instance.matrix = value;
            }
        })
        .setPropertyName("matrix")
        .setPropertyState(new io.requery.proxy.Property<PFieldMapEntity, PropertyState>() {
            @Override
            public PropertyState get(PFieldMapEntity instance) {
                return instance.$matrix_state;
            }

            @Override
            public void set(PFieldMapEntity instance, PropertyState value) {
                instance.$matrix_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setConverter(new IntListConverter())
        .build();
    /**
     * String attribute, so requery offers string query operators such as like on it. It uses the
     * same two-accessor wiring as FIELD_TYPE but is not a key.
     */
    public static final StringAttribute<PFieldMapEntity, String> FIELD_MRZ = new AttributeBuilder<PFieldMapEntity, String>("fieldMRZ", String.class)
        .setProperty(new io.requery.proxy.Property<PFieldMapEntity, String>() {
            @Override
            public String get(PFieldMapEntity instance) {
                return instance.fieldMRZ;
            }

            @Override
            public void set(PFieldMapEntity instance, String value) {
                instance.fieldMRZ = value;
            }
        })
        .setPropertyName("fieldMRZ")
        .setPropertyState(new io.requery.proxy.Property<PFieldMapEntity, PropertyState>() {
            @Override
            public PropertyState get(PFieldMapEntity instance) {
                return instance.$fieldMRZ_state;
            }

            @Override
            public void set(PFieldMapEntity instance, PropertyState value) {
                instance.$fieldMRZ_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();
    /**
     * Numeric, nullable, non-key attribute reaching the inherited wFieldType field. Its state is
     * tracked in $wFieldType_state.
     */
    public static final NumericAttribute<PFieldMapEntity, Integer> W_FIELD_TYPE = new AttributeBuilder<PFieldMapEntity, Integer>("wFieldType", Integer.class)
        .setProperty(new io.requery.proxy.Property<PFieldMapEntity, Integer>() {
            @Override
            public Integer get(PFieldMapEntity instance) {
                return instance.wFieldType;
            }

            @Override
            public void set(PFieldMapEntity instance, Integer value) {
                instance.wFieldType = value;
            }
        })
        .setPropertyName("wFieldType")
        .setPropertyState(new io.requery.proxy.Property<PFieldMapEntity, PropertyState>() {
            @Override
            public PropertyState get(PFieldMapEntity instance) {
                return instance.$wFieldType_state;
            }

            @Override
            public void set(PFieldMapEntity instance, PropertyState value) {
                instance.$wFieldType_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildNumeric();
    /**
     * Numeric, nullable, non-key attribute reaching the inherited wLCID field. Its state is
     * tracked in $wLCID_state.
     */
    public static final NumericAttribute<PFieldMapEntity, Integer> W_LCID = new AttributeBuilder<PFieldMapEntity, Integer>("wLCID", Integer.class)
        .setProperty(new io.requery.proxy.Property<PFieldMapEntity, Integer>() {
            @Override
            public Integer get(PFieldMapEntity instance) {
                return instance.wLCID;
            }

            @Override
            public void set(PFieldMapEntity instance, Integer value) {
                instance.wLCID = value;
            }
        })
        .setPropertyName("wLCID")
        .setPropertyState(new io.requery.proxy.Property<PFieldMapEntity, PropertyState>() {
            @Override
            public PropertyState get(PFieldMapEntity instance) {
                return instance.$wLCID_state;
            }

            @Override
            public void set(PFieldMapEntity instance, PropertyState value) {
                instance.$wLCID_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildNumeric();
    /**
     * String, nullable, non-key attribute reaching the inherited fieldVisual field. Its state is
     * tracked in $fieldVisual_state.
     */
    public static final StringAttribute<PFieldMapEntity, String> FIELD_VISUAL = new AttributeBuilder<PFieldMapEntity, String>("fieldVisual", String.class)
        .setProperty(new io.requery.proxy.Property<PFieldMapEntity, String>() {
            @Override
            public String get(PFieldMapEntity instance) {
                return instance.fieldVisual;
            }

            @Override
            public void set(PFieldMapEntity instance, String value) {
                instance.fieldVisual = value;
            }
        })
        .setPropertyName("fieldVisual")
        .setPropertyState(new io.requery.proxy.Property<PFieldMapEntity, PropertyState>() {
            @Override
            public PropertyState get(PFieldMapEntity instance) {
                return instance.$fieldVisual_state;
            }

            @Override
            public void set(PFieldMapEntity instance, PropertyState value) {
                instance.$fieldVisual_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .buildString();
    /**
     * Static initializers run in textual order, so this builder runs after all six attributes
     * above. If it were moved above them, addAttribute would receive null. The factory is how
     * requery makes new instances when it materializes query results. The proxy provider lets
     * requery reach an instance's own proxy without reflection. Attributes are added in a
     * different order from their declarations; nothing in this class depends on that order.
     */
    public static final Type<PFieldMapEntity> $TYPE = new TypeBuilder<PFieldMapEntity>(PFieldMapEntity.class, "PFieldMap")
        .setBaseType(PFieldMap.class)
        .setCacheable(true)
        .setImmutable(false)
        .setReadOnly(false)
        .setStateless(false)
        .setView(false)
        .setFactory(new Supplier<PFieldMapEntity>() {
            @Override
            public PFieldMapEntity get() {
                return new PFieldMapEntity();
            }
        })
        .setProxyProvider(new Function<PFieldMapEntity, EntityProxy<PFieldMapEntity>>() {
            @Override
            public EntityProxy<PFieldMapEntity> apply(PFieldMapEntity instance) {
                return instance.$proxy;
            }
        })
        .addAttribute(PFieldMapEntity.FIELD_TYPE)
        .addAttribute(PFieldMapEntity.MATRIX)
        .addAttribute(PFieldMapEntity.FIELD_MRZ)
        .addAttribute(PFieldMapEntity.FIELD_VISUAL)
        .addAttribute(PFieldMapEntity.W_LCID)
        .addAttribute(PFieldMapEntity.W_FIELD_TYPE)
        .build();

    /**
     * This is an instance field initializer, so it runs after class initialization and always sees
     * a fully built $TYPE. It is transient, so Java serialization skips it.
     */
    private final transient EntityProxy<PFieldMapEntity> $proxy = new EntityProxy<PFieldMapEntity>(this, $TYPE);
    /**
     * One state holder per attribute. The proxy reads and writes each of these only through the
     * setPropertyState accessors declared above.
     */
    private PropertyState $fieldType_state;
    private PropertyState $matrix_state;
    private PropertyState $fieldMRZ_state;
    private PropertyState $wFieldType_state;
    private PropertyState $wLCID_state;
    private PropertyState $fieldVisual_state;

    /**
     * Reading through the proxy instead of the inherited field lets requery apply its state
     * handling. Reading the field directly would skip that handling.
     */
    @Override
    public Integer getFieldType() {
        return $proxy.get(FIELD_TYPE);
    }

    /**
     * Writing through the proxy lets it record the change in $fieldType_state. Assigning the
     * inherited field directly would leave the state unchanged, so the change could be missed on
     * update.
     */
    @Override
    public void setFieldType(Integer fieldType) {
        $proxy.set(FIELD_TYPE, fieldType);
    }

    @Override
    public List<Integer> getMatrix() {
        return $proxy.get(MATRIX);
    }

    /**
     * The list is passed to the proxy as given; IntListConverter only comes into play when the
     * value is stored or loaded.
     */
    @Override
    public void setMatrix(List<Integer> matrix) {
        $proxy.set(MATRIX, matrix);
    }

    @Override
    public String getFieldMRZ() {
        return $proxy.get(FIELD_MRZ);
    }

    @Override
    public void setFieldMRZ(String fieldMRZ) {
        $proxy.set(FIELD_MRZ, fieldMRZ);
    }

    @Override
    public Integer getWFieldType() {
        return $proxy.get(W_FIELD_TYPE);
    }

    @Override
    public void setWFieldType(Integer wFieldType) {
        $proxy.set(W_FIELD_TYPE, wFieldType);
    }

    @Override
    public Integer getWLCID() {
        return $proxy.get(W_LCID);
    }

    @Override
    public void setWLCID(Integer wLCID) {
        $proxy.set(W_LCID, wLCID);
    }

    @Override
    public String getFieldVisual() {
        return $proxy.get(FIELD_VISUAL);
    }

    @Override
    public void setFieldVisual(String fieldVisual) {
        $proxy.set(FIELD_VISUAL, fieldVisual);
    }

    /**
     * Equality is delegated entirely to the proxies. An object that is a PFieldMap but not a
     * PFieldMapEntity is never equal to one of these.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof PFieldMapEntity && ((PFieldMapEntity) obj).$proxy.equals($proxy);
    }

    /**
     * Delegates to the same proxy as equals, so equal entities always report the same hash code.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }
}

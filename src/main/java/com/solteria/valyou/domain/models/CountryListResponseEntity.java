/*
 * Maps the country list response model onto requery metadata so its rows can be stored and
 * queried. Each static attribute binds a column name to get and set accessors over the inherited
 * fields, plus a separate PropertyState slot. $TYPE gathers all six attributes together with a
 * factory and a proxy provider. Every instance owns an EntityProxy built from $TYPE, and the
 * public accessors read and write through that proxy rather than the fields, which lets requery
 * track each column's state. Equality and hashing are delegated to the proxy as well.
 */
package com.solteria.valyou.domain.models;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.QueryAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.BooleanProperty;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

/** This class is an Entity class for Storing the CountryListResponse pojo in database */
public class CountryListResponseEntity extends CountryListResponse implements Persistable {

    /**
     * Primary key generated by the store and marked read-only, so callers do not assign it. It is
     * not nullable, and the int-specialized property lets requery read and write it through getInt
     * and setInt without boxing.
     */
    public static final NumericAttribute<CountryListResponseEntity, Integer> ID = new AttributeBuilder<CountryListResponseEntity, Integer>("id",
            int.class).setProperty(new IntProperty<CountryListResponseEntity>() {
        @Override
        public Integer get(CountryListResponseEntity entity) {
            return entity.id;
        }

        @Override
        public void set(CountryListResponseEntity entity, Integer id) {
            entity.id = id;
        }

        @Override
        public int getInt(CountryListResponseEntity entity) {
            return entity.id;
        }

        @Override
        public void setInt(CountryListResponseEntity entity, int id) {
            entity.id = id;
        }
    }).setPropertyName("id").setPropertyState(new Property<CountryListResponseEntity, PropertyState>() {
        // The state accessor points at $id_state, so requery can record whether this column is
        // loaded, modified or still to be fetched, separately from its value.
        @Override
        public PropertyState get(CountryListResponseEntity entity) {
            return entity.$id_state;
        }

        @Override
        public void set(CountryListResponseEntity entity, PropertyState state) {
            entity.$id_state = state;
        }
    }).setKey(true).setGenerated(true).setReadOnly(true).setLazy(false).setNullable(false).setUnique(false)
            .buildNumeric();

    /**
     * Selection flag stored as a non-null boolean column; like ID, it uses a primitive-specialized
     * property so getBoolean and setBoolean avoid boxing.
     */
    public static final QueryAttribute<CountryListResponseEntity, Boolean> IS_SELECTED = new AttributeBuilder<CountryListResponseEntity, Boolean>("isSelected",
            boolean.class).setProperty(new BooleanProperty<CountryListResponseEntity>() {
        @Override
        public Boolean get(CountryListResponseEntity entity) {
            return entity.isSelected;
        }

        @Override
        public void set(CountryListResponseEntity entity, Boolean isSelected) {
            entity.isSelected = isSelected;
        }

        @Override
        public boolean getBoolean(CountryListResponseEntity entity) {
            return entity.isSelected;
        }

        @Override
        public void setBoolean(CountryListResponseEntity entity, boolean isSelected) {
            entity.isSelected = isSelected;
        }
    }).setPropertyName("isSelected").setPropertyState(new Property<CountryListResponseEntity, PropertyState>() {
        @Override
        public PropertyState get(CountryListResponseEntity entity) {
            return entity.$isSelected_state;
        }

        @Override
        public void set(CountryListResponseEntity entity, PropertyState state) {
            entity.$isSelected_state = state;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(false).setUnique(false).build();

    /**
     * Nullable string column with no key or uniqueness constraint. The three string attributes
     * below are built the same way and differ only in the field and state slot they point at.
     */
    public static final StringAttribute<CountryListResponseEntity, String> COUNTRY_S3KEY = new AttributeBuilder<CountryListResponseEntity, String>("countryS3Key",
            String.class).setProperty(new Property<CountryListResponseEntity, String>() {
        @Override
        public String get(CountryListResponseEntity entity) {
            return entity.countryS3Key;
        }

        @Override
        public void set(CountryListResponseEntity entity, String countryS3Key) {
            entity.countryS3Key = countryS3Key;
        }
    }).setPropertyName("countryS3Key").setPropertyState(new Property<CountryListResponseEntity, PropertyState>() {
        @Override
        public PropertyState get(CountryListResponseEntity entity) {
            return entity.$countryS3Key_state;
        }

        @Override
        public void set(CountryListResponseEntity entity, PropertyState state) {
            entity.$countryS3Key_state = state;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Nullable string column bound to the inherited countryNo field and to $countryNo_state.
     */
    public static final StringAttribute<CountryListResponseEntity, String> COUNTRY_NO = new AttributeBuilder<CountryListResponseEntity, String>("countryNo",
            String.class).setProperty(new Property<CountryListResponseEntity, String>() {
        @Override
        public String get(CountryListResponseEntity entity) {
            return entity.countryNo;
        }

        @Override
        public void set(CountryListResponseEntity entity, String countryNo) {
            entity.countryNo = countryNo;
        }
    }).setPropertyName("countryNo").setPropertyState(new Property<CountryListResponseEntity, PropertyState>() {
        @Override
        public PropertyState get(CountryListResponseEntity entity) {
            return entity.$countryNo_state;
        }

        @Override
        public void set(CountryListResponseEntity entity, PropertyState state) {
            entity.$countryNo_state = state;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Nullable string column bound to countryCode and to $countryCode_state.
     */
    public static final StringAttribute<CountryListResponseEntity, String> COUNTRY_CODE = new AttributeBuilder<CountryListResponseEntity, String>("countryCode",
            String.class).setProperty(new Property<CountryListResponseEntity, String>() {
        @Override
        public String get(CountryListResponseEntity entity) {
            return entity.countryCode;
        }

        @Override
        public void set(CountryListResponseEntity entity, String countryCode) {
            entity.countryCode = countryCode;
        }
    }).setPropertyName("countryCode").setPropertyState(new Property<CountryListResponseEntity, PropertyState>() {
        @Override
        public PropertyState get(CountryListResponseEntity entity) {
            return entity.$countryCode_state;
        }

        @Override
        public void set(CountryListResponseEntity entity, PropertyState state) {
            entity.$countryCode_state = state;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Nullable string column bound to countryName and to $countryName_state.
     */
    public static final StringAttribute<CountryListResponseEntity, String> COUNTRY_NAME = new AttributeBuilder<CountryListResponseEntity, String>("countryName",
            String.class).setProperty(new Property<CountryListResponseEntity, String>() {
        @Override
        public String get(CountryListResponseEntity entity) {
            return entity.countryName;
        }

        @Override
        public void set(CountryListResponseEntity entity, String countryName) {
            entity.countryName = countryName;
        }
    }).setPropertyName("countryName").setPropertyState(new Property<CountryListResponseEntity, PropertyState>() {
        @Override
        public PropertyState get(CountryListResponseEntity entity) {
            return entity.$countryName_state;
        }

        @Override
        public void set(CountryListResponseEntity entity, PropertyState state) {
            entity.$countryName_state = state;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Entity type registered under the name CountryListResponse, with the base model class as its
     * base type, cacheable and mutable. The factory supplies blank instances for requery to fill
     * when it builds rows, and the proxy provider gives requery each instance's own $proxy. The
     * addAttribute chain lists the six attributes in a different order from their declarations,
     * but each one is added exactly once.
     */
    public static final Type<CountryListResponseEntity> $TYPE = new TypeBuilder<>(CountryListResponseEntity.class,
            "CountryListResponse").setBaseType(CountryListResponse.class).setCacheable(true).setImmutable(false)
            .setReadOnly(false).setStateless(false).setView(false)
            .setFactory(new Supplier<CountryListResponseEntity>() {
        @Override
        public CountryListResponseEntity get() {
            return new CountryListResponseEntity();
        }
    }).setProxyProvider(new Function<CountryListResponseEntity, EntityProxy<CountryListResponseEntity>>() {
        @Override
        public EntityProxy<CountryListResponseEntity> apply(CountryListResponseEntity entity) {
            return entity.$proxy;
        }
    }).addAttribute(CountryListResponseEntity.COUNTRY_S3KEY).addAttribute(CountryListResponseEntity.IS_SELECTED)
            .addAttribute(CountryListResponseEntity.COUNTRY_NAME).addAttribute(CountryListResponseEntity.ID)
            .addAttribute(CountryListResponseEntity.COUNTRY_NO).addAttribute(CountryListResponseEntity.COUNTRY_CODE)
            .build();

    /**
     * One PropertyState slot per attribute; within this class they are touched only by the state
     * properties defined above.
     */
    private PropertyState $countryCode_state;
    private PropertyState $countryName_state;
    private PropertyState $countryNo_state;
    private PropertyState $countryS3Key_state;
    private PropertyState $id_state;
    private PropertyState $isSelected_state;
    /**
     * Transient, so Java serialization skips it. It is created per instance from $TYPE, which is
     * already set because static fields are initialized before any constructor runs.
     */
    private final transient EntityProxy<CountryListResponseEntity> $proxy = new EntityProxy<>(this,
            CountryListResponseEntity.$TYPE);

    /**
     * Reads the generated key through the proxy and unboxes it to the int that the base class's
     * getId returns.
     */
    @Override
    public int getId() {
        return $proxy.get(ID).intValue();
    }

    /**
     * The flag goes through the proxy like the other columns: the value is boxed on set and
     * unboxed on get, so IS_SELECTED stores a Boolean.
     */
    public boolean isIsSelected() {
        return $proxy.get(IS_SELECTED).booleanValue();
    }

    public void setIsSelected(boolean isSelected) {
        $proxy.set(IS_SELECTED, Boolean.valueOf(isSelected));
    }

    /**
     * The string accessors pass values straight through the proxy, so a null is stored as null,
     * which these nullable columns accept.
     */
    @Override
    public String getCountryS3Key() {
        return $proxy.get(COUNTRY_S3KEY);
    }

    @Override
    public void setCountryS3Key(String countryS3Key) {
        $proxy.set(COUNTRY_S3KEY, countryS3Key);
    }

    @Override
    public String getCountryNo() {
        return $proxy.get(COUNTRY_NO);
    }

    @Override
    public void setCountryNo(String countryNo) {
        $proxy.set(COUNTRY_NO, countryNo);
    }

    @Override
    public String getCountryCode() {
        return $proxy.get(COUNTRY_CODE);
    }

    @Override
    public void setCountryCode(String countryCode) {
        $proxy.set(COUNTRY_CODE, countryCode);
    }

    @Override
    public String getCountryName() {
        return $proxy.get(COUNTRY_NAME);
    }

    @Override
    public void setCountryName(String countryName) {
        $proxy.set(COUNTRY_NAME, countryName);
    }

    /**
     * Two entities are equal only when their proxies are equal, so comparison follows requery's
     * proxy equality.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CountryListResponseEntity && ((CountryListResponseEntity) o).$proxy.equals($proxy);
    }

    /**
     * Hashes the same proxy that equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }
}

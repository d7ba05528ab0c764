/*
 * Describes the MasterNationality record to requery: ID and COUNTRY_NAME are static attribute
 * objects, $TYPE collects them under the name "MasterNationality", and every instance owns an
 * EntityProxy that its accessors delegate to. Static fields initialise in the order written, so
 * both attributes exist before $TYPE adds them, and $TYPE exists before any proxy is built from
 * it. Each attribute pairs a value accessor on the inherited field with a state accessor on a
 * private PropertyState field, which gives the proxy a place to keep per-column state.
 */
package com.solteria.valyou.domain.models;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class MasterNationalityEntity extends MasterNationality implements Persistable {
    /**
     * Key attribute that the store does not generate, so callers supply the id; the flags still
     * allow null.
     */
    public static final StringAttribute<MasterNationalityEntity, String> ID =
        new AttributeBuilder<MasterNationalityEntity, String>("id", String.class)
            .setProperty(new Property<MasterNationalityEntity, String>() {
                @Override
                public String get(MasterNationalityEntity instance) {
                    return instance.id;
                }

                @Override
                public void set(MasterNationalityEntity instance, String value) {
                    instance.id = value;
                }
            })
            .setPropertyName("id")
            .setPropertyState(new Property<MasterNationalityEntity, PropertyState>() {
                @Override
                public PropertyState get(MasterNationalityEntity instance) {
                    return instance.$id_state;
                }

                @Override
                public void set(MasterNationalityEntity instance, PropertyState value) {
                    instance.$id_state = value;
                }
            })
            .setKey(true)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * Non-key data column; the value accessor works on the inherited countryName field.
     */
    public static final StringAttribute<MasterNationalityEntity, String> COUNTRY_NAME =
        new AttributeBuilder<MasterNationalityEntity, String>("countryName", String.class)
            .setProperty(new Property<MasterNationalityEntity, String>() {
                @Override
                public String get(MasterNationalityEntity instance) {
                    return instance.countryName;
                }

                @Override
                public void set(MasterNationalityEntity instance, String value) {
                    instance.countryName = value;
                }
            })
            .setPropertyName("countryName")
            .setPropertyState(new Property<MasterNationalityEntity, PropertyState>() {
                @Override
                public PropertyState get(MasterNationalityEntity instance) {
                    return instance.$countryName_state;
                }

                @Override
                public void set(MasterNationalityEntity instance, PropertyState value) {
                    instance.$countryName_state = value;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .buildString();

    /**
     * The type lists COUNTRY_NAME before ID; it must stay below both declarations or addAttribute
     * would receive null.
     */
    public static final Type<MasterNationalityEntity> $TYPE =
        new TypeBuilder<MasterNationalityEntity>(MasterNationalityEntity.class, "MasterNationality")
            .setBaseType(MasterNationality.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<MasterNationalityEntity>() {
                @Override
                public MasterNationalityEntity get() {
                    return new MasterNationalityEntity();
                }
            })
            .setProxyProvider(new Function<MasterNationalityEntity, EntityProxy<MasterNationalityEntity>>() {
                @Override
                public EntityProxy<MasterNationalityEntity> apply(MasterNationalityEntity entity) {
                    return entity.$proxy;
                }
            })
            .addAttribute(COUNTRY_NAME)
            .addAttribute(ID)
            .build();

    /**
     * Built per instance from the static $TYPE, never reassigned, and transient so Java
     * serialization skips it.
     */
    private final transient EntityProxy<MasterNationalityEntity> $proxy =
        new EntityProxy<MasterNationalityEntity>(this, $TYPE);

    private PropertyState $id_state;

    private PropertyState $countryName_state;

    /**
     * This overrides the plain getter from MasterNationality, so reads go through the proxy; the
     * inherited getCountryCodeByName therefore sees proxy values when handed these entities.
     */
    @Override
    public String getId() {
        return $proxy.get(ID);
    }

    @Override
    public void setId(String value) {
        $proxy.set(ID, value);
    }

    @Override
    public String getCountryName() {
        return $proxy.get(COUNTRY_NAME);
    }

    @Override
    public void setCountryName(String value) {
        $proxy.set(COUNTRY_NAME, value);
    }

    /**
     * Two entities are equal only when their proxies are, and hashCode uses the same proxy, so the
     * pair stays consistent in sets and maps.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof MasterNationalityEntity && ((MasterNationalityEntity) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }
}

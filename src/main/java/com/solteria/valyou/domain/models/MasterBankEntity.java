/*
 * Maps the bank master model onto requery metadata with two string columns: bankCode as the key,
 * and bankName. Each attribute pairs accessors over the inherited fields with a PropertyState
 * slot. $TYPE bundles both attributes with a factory and a proxy provider. The public accessors
 * route through the per-instance EntityProxy, so requery sees every read and write.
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

/** This class is an Entity class for Storing the MasterBank pojo in database */
public class MasterBankEntity extends MasterBank implements Persistable {

    /**
     * Key column assigned by the caller rather than generated, and not read-only, so it can be set
     * through setBankCode; the builder still marks it nullable.
     */
    public static final StringAttribute<MasterBankEntity, String> BANK_CODE = new AttributeBuilder<MasterBankEntity, String>("bankCode",
            String.class).setProperty(new Property<MasterBankEntity, String>() {
        @Override
        public String get(MasterBankEntity entity) {
            return entity.bankCode;
        }

        @Override
        public void set(MasterBankEntity entity, String bankCode) {
            entity.bankCode = bankCode;
        }
    }).setPropertyName("bankCode").setPropertyState(new Property<MasterBankEntity, PropertyState>() {
        @Override
        public PropertyState get(MasterBankEntity entity) {
            return entity.$bankCode_state;
        }

        @Override
        public void set(MasterBankEntity entity, PropertyState state) {
            entity.$bankCode_state = state;
        }
    }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
            .buildString();

    /**
     * Plain nullable string column with no key or uniqueness constraint, so several rows may share
     * a bank name.
     */
    public static final StringAttribute<MasterBankEntity, String> BANK_NAME = new AttributeBuilder<MasterBankEntity, String>("bankName",
            String.class).setProperty(new Property<MasterBankEntity, String>() {
        @Override
        public String get(MasterBankEntity entity) {
            return entity.bankName;
        }

        @Override
        public void set(MasterBankEntity entity, String bankName) {
            entity.bankName = bankName;
        }
    }).setPropertyName("bankName").setPropertyState(new Property<MasterBankEntity, PropertyState>() {
        @Override
        public PropertyState get(MasterBankEntity entity) {
            return entity.$bankName_state;
        }

        @Override
        public void set(MasterBankEntity entity, PropertyState state) {
            entity.$bankName_state = state;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).buildString();

    /**
     * Registered under the name MasterBank, with MasterBank as its base type. The factory creates
     * blank instances for requery to populate, and the proxy provider returns each instance's own
     * $proxy.
     */
    public static final Type<MasterBankEntity> $TYPE = new TypeBuilder<>(MasterBankEntity.class, "MasterBank")
            .setBaseType(MasterBank.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false)
            .setView(false).setFactory(new Supplier<MasterBankEntity>() {
        @Override
        public MasterBankEntity get() {
            return new MasterBankEntity();
        }
    }).setProxyProvider(new Function<MasterBankEntity, EntityProxy<MasterBankEntity>>() {
        @Override
        public EntityProxy<MasterBankEntity> apply(MasterBankEntity entity) {
            return entity.$proxy;
        }
    }).addAttribute(MasterBankEntity.BANK_CODE).addAttribute(MasterBankEntity.BANK_NAME).build();

    /**
     * One state slot per attribute, touched within this class only by the state properties defined
     * above.
     */
    private PropertyState $bankCode_state;
    private PropertyState $bankName_state;
    /**
     * Transient and created per instance from the static $TYPE, which is initialized before any
     * constructor runs.
     */
    private final transient EntityProxy<MasterBankEntity> $proxy = new EntityProxy<>(this, MasterBankEntity.$TYPE);

    @Override
    public String getBankCode() {
        return $proxy.get(BANK_CODE);
    }

    /**
     * Writes through the proxy so requery records the change; assigning the inherited field
     * directly would bypass that tracking.
     */
    @Override
    public void setBankCode(String bankCode) {
        $proxy.set(BANK_CODE, bankCode);
    }

    @Override
    public String getBankName() {
        return $proxy.get(BANK_NAME);
    }

    @Override
    public void setBankName(String bankName) {
        $proxy.set(BANK_NAME, bankName);
    }

    /**
     * Equality and hashing both defer to the proxy, which keeps the pair consistent.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof MasterBankEntity && ((MasterBankEntity) o).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }
}

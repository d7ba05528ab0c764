/*
 * Makes BankInfo persistable with requery by describing its three fields as attribute metadata and
 * routing the getters and setters through an entity proxy. The static block builds ID, BANK_ACC
 * and BANK_NAME, each pairing direct access to a BankInfo field with access to a per-field state
 * slot, then assembles them into $TYPE. Each instance builds its proxy from $TYPE, which class
 * initialization has already set. Reads, writes, equality and hashing all go through that proxy.
 */
package com.solteria.valyou.domain.models;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class BankInfoEntity extends BankInfo implements Persistable {

    /**
     * Key column; this class overrides only its getter, since the value is generated and read
     * only.
     */
    public static final NumericAttribute<BankInfoEntity, Integer> ID;

    public static final StringAttribute<BankInfoEntity, String> BANK_ACC;

    public static final StringAttribute<BankInfoEntity, String> BANK_NAME;
    public static final Type<BankInfoEntity> $TYPE;

    static {
        ID = new AttributeBuilder<BankInfoEntity, Integer>("id", int.class)
                .setProperty(new IntProperty<BankInfoEntity>() {
                    @Override
                    public Integer get(BankInfoEntity bankInfo) {
                        return bankInfo.id;
                    }

                    @Override
                    public void set(BankInfoEntity bankInfo, Integer value) {
                        bankInfo.id = value;
                    }

                    @Override
                    public int getInt(BankInfoEntity bankInfo) {
                        return bankInfo.id;
                    }

                    @Override
                    public void setInt(BankInfoEntity bankInfo, int value) {
                        bankInfo.id = value;
                    }
                }).setPropertyName("id")
                .setPropertyState(new Property<BankInfoEntity, PropertyState>() {
                    @Override
                    public PropertyState get(BankInfoEntity bankinfo) {
                        return bankinfo.$id_state;
                    }

                    @Override
                    public void set(BankInfoEntity bankinfo, PropertyState value) {
                        bankinfo.$id_state = value;
                    }
                }).setKey(true)
                .setGenerated(true)
                .setReadOnly(true)
                .setLazy(false)
                .setNullable(false)
                .setUnique(false).buildNumeric();

        BANK_ACC = new AttributeBuilder<BankInfoEntity, String>("bankAcc", String.class)
                .setProperty(new Property<BankInfoEntity, String>() {
                    @Override
                    public String get(BankInfoEntity bankInfo) {
                        return bankInfo.bankAcc;
                    }

                    @Override
                    public void set(BankInfoEntity bankInfo, String value) {
                        bankInfo.bankAcc = value;
                    }
                }).setPropertyName("bankAcc")
                .setPropertyState(new Property<BankInfoEntity, PropertyState>() {
                    @Override
                    public PropertyState get(BankInfoEntity bankinfo) {
                        return bankinfo.$bankAcc_state;
                    }

                    @Override
                    public void set(BankInfoEntity bankinfo, PropertyState value) {
                        bankinfo.$bankAcc_state = value;
                    }
                }).setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false).buildString();

        BANK_NAME = new AttributeBuilder<BankInfoEntity, String>("bankName", String.class)
                .setProperty(new Property<BankInfoEntity, String>() {
                    @Override
                    public String get(BankInfoEntity bankInfo) {
                        return bankInfo.bankName;
                    }

                    @Override
                    public void set(BankInfoEntity bankInfo, String value) {
                        bankInfo.bankName = value;
                    }
                }).setPropertyName("bankName")
                .setPropertyState(new Property<BankInfoEntity, PropertyState>() {
                    @Override
                    public PropertyState get(BankInfoEntity bankinfo) {
                        return bankinfo.$bankName_state;
                    }

                    @Override
                    public void set(BankInfoEntity bankinfo, PropertyState value) {
                        bankinfo.$bankName_state = value;
                    }
                }).setGenerated(false)
                .setReadOnly(false)
                .setLazy(false)
                .setNullable(true)
                .setUnique(false).buildString();

        // "BankInfo" is the type name used by the store; cacheable allows loaded instances to be
        // kept in the entity cache.
        $TYPE = new TypeBuilder<>(BankInfoEntity.class, "BankInfo")
                .setBaseType(BankInfo.class)
                .setCacheable(true)
                .setImmutable(false)
                .setReadOnly(false)
                .setStateless(false)
                .setView(false)
                .setFactory(new Supplier<BankInfoEntity>() {
                    @Override
                    public BankInfoEntity get() {
                        return new BankInfoEntity();
                    }
                }).setProxyProvider(new Function<BankInfoEntity, EntityProxy<BankInfoEntity>>() {
                    @Override
                    public EntityProxy<BankInfoEntity> apply(BankInfoEntity bankInfo) {
                        return bankInfo.$proxy;
                    }
                })
                .addAttribute(BANK_ACC)
                .addAttribute(ID)
                .addAttribute(BANK_NAME).build();
    }

    /**
     * One proxy per instance, built from $TYPE; transient keeps it out of Java serialization.
     */
    private final transient EntityProxy<BankInfoEntity> $proxy = new EntityProxy<BankInfoEntity>(this, $TYPE);

    private PropertyState $id_state;

    private PropertyState $bankAcc_state;

    private PropertyState $bankName_state;

    @Override
    public int getId() {
        // The proxy returns a boxed Integer, unboxed here; ID is declared non-nullable.
        return $proxy.get(ID).intValue();
    }

    @Override
    public String getBankAcc() {
        return $proxy.get(BANK_ACC);
    }

    @Override
    public void setBankAcc(String bankAcc) {
        // Writing through the proxy rather than the field lets it track the change for the next
        // save.
        $proxy.set(BANK_ACC, bankAcc);
    }

    @Override
    public String getBankName() {
        return $proxy.get(BANK_NAME);
    }

    @Override
    public void setBankName(String bankName) {
        $proxy.set(BANK_NAME, bankName);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only when both proxies are equal; hashCode uses the same proxy, so the two stay
        // consistent.
        return o instanceof BankInfoEntity && (((BankInfoEntity) o).$proxy.equals(this.$proxy));
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }
}

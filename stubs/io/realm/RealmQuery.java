// Stand-in for Realm: a small in-memory replacement, used because Realm's native core cannot load
// on this JVM. A query filters one class's stored objects by field values read through reflection:
// conditions joined by and() (the default) bind tighter than those joined by or().
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmQuery<E> {

    private interface Condition {
        boolean test(Object value);
    }

    private static final class Term {
        final Field field;
        final Condition condition;

        Term(Field field, Condition condition) {
            this.field = field;
            this.condition = condition;
        }
    }

    final Realm realm;
    private final Class<E> type;
    /** Groups joined by or(); the terms of a group are joined by and(). */
    private final List<List<Term>> groups;
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(Realm realm, Class<E> type) {
        this(realm, type, new ArrayList<>());
        groups.add(new ArrayList<>());
    }

    private RealmQuery(Realm realm, Class<E> type, List<List<Term>> groups) {
        this.realm = realm;
        this.type = type;
        this.groups = groups;
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        groups.get(groups.size() - 1).add(new Term(RealmStore.field(type, fieldName), condition));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> RealmStore.same(v, value));
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        List<Long> list = Arrays.asList(values);
        return add(fieldName, v -> {
            for (Long value : list) if (RealmStore.same(v, value)) return true;
            return false;
        });
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return add(fieldName, v -> v != null && RealmStore.compare(v, value) > 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return add(fieldName, v -> v != null && RealmStore.compare(v, value) < 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v != null && value != null && v.toString().contains(value));
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort order) {
        RealmStore.field(type, fieldName);
        sortField = fieldName;
        sortOrder = order;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    /** The same conditions under another order, for RealmResults.sort. */
    RealmQuery<E> sorted(String fieldName, Sort order) {
        return new RealmQuery<>(realm, type, groups).sort(fieldName, order);
    }

    /** The stored objects that match now, in the query's order. */
    @SuppressWarnings("unchecked")
    List<E> run() {
        // Unlike Realm, which throws IllegalStateException when a query runs on a closed instance
        // or on a thread other than the one that opened it, this stub checks neither and reads the
        // shared store from any thread.
        List<E> found = new ArrayList<>();
        for (Object object : realm.store.objects(type)) {
            if (matches(object)) found.add((E) object);
        }
        if (sortField != null) {
            Field field = RealmStore.field(type, sortField);
            found.sort((a, b) -> {
                int order = RealmStore.compare(RealmStore.read(field, a), RealmStore.read(field, b));
                return sortOrder == Sort.ASCENDING ? order : -order;
            });
        }
        return found;
    }

    private boolean matches(Object object) {
        for (List<Term> group : groups) {
            boolean all = true;
            for (Term term : group) {
                if (!term.condition.test(RealmStore.read(term.field, object))) {
                    all = false;
                    break;
                }
            }
            if (all) return true;
        }
        return false;
    }
}

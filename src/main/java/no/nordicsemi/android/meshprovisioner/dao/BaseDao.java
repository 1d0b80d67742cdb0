package no.nordicsemi.android.meshprovisioner.dao;

import io.reactivex.Maybe;

import java.util.List;

/**
 * @param <T> in term of generic programming. This is a generic class
 *            type.
 */

public interface BaseDao<T> {
    /**
     * A Maybe<Void> can only complete or fail, since RxJava forbids null items.
     */
    Maybe<Void> update(T t);

    Maybe<Long> insert(T t);

    Maybe<Void> insertList(List<T> beans);

    Maybe<Void> delete(T t);
}

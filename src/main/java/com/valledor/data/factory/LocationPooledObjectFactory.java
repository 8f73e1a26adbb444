package com.valledor.data.factory;

import com.valledor.data.bean.LocationStatus;

import org.apache.commons.pool2.BasePooledObjectFactory;
import org.apache.commons.pool2.PooledObject;
import org.apache.commons.pool2.impl.DefaultPooledObject;

/**
 * 为 LocationStatusPool 生产 LocationStatus 对象
 */
public class LocationPooledObjectFactory extends BasePooledObjectFactory<LocationStatus> {

    @Override
    public LocationStatus create() {
        return new LocationStatus();
    }

    @Override
    public PooledObject<LocationStatus> wrap(LocationStatus status) {
        return new DefaultPooledObject<>(status);
    }
}

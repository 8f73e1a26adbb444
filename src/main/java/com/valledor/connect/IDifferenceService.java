package com.valledor.connect;

/**
 * 差分服务
 */
public interface IDifferenceService {
}

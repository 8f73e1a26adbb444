package com.valledor.connect;

/**
 * 远程通信服务
 */
public interface IGuestCommunicationService {
}

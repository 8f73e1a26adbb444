/*
 * Holds the host, user name and password for an MQTT service.
 */
package com.valledor.config.bean

class MqttUser(serviceHost: String, userName: String, password: String) {
    var serviceHost = serviceHost
    var userName = userName
    var password = password
}

/*
 * Holds two constant topic path prefixes, each starting and ending with a slash.
 */
package com.valledor.protocol.parser.data

class Topic {
    companion object {
        const val teamShareMqttTopic: String = "/ICE/Android/LANDLEVELER/TEAMSHARE/"
        const val CORS = "/ICE/CORS/"
    }
}

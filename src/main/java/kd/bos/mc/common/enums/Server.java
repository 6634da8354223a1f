/*
 * Names the server kinds a deployment can target and resolves a text name to one of them.
 */
package kd.bos.mc.common.enums;

import kd.bos.dataentity.utils.StringUtils;

/**
 * @Description: 部署服务器类型：OPENRESTY、LINUX、WINDOWS
 */
public enum Server {

    OPENRESTY,

    LINUX,

    WINDOWS;

    /**
     * 根据服务器名称获取服务器类型
     *
     * @param server 服务器名称
     * @return 服务器类型
     */
    public static Server getServer(String server) {
        // LINUX is the fallback, so any string that matches no constant name returns LINUX rather
        // than failing.
        Server s = LINUX;
        for (Server value : values()) {
            if (StringUtils.equals(value.name(), server)) {
                s = value;
            }
        }
        return s;
    }

}

package cn.zenmelia.app.dilkan.net.pojo.user;

/**
 * An entry of VipData's "permissions"; no field of it is read.
 */
public class VipDataPermissions {
}

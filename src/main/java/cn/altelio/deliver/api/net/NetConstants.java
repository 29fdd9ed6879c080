package cn.altelio.deliver.api.net;

/**
 * Package-private class with no members, so it holds no constants.
 */
class NetConstants {
}

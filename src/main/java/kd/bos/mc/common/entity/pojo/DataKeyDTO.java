/*
 * Holds the settings of one data key for a tenant and data center: schema id, algorithm, key size,
 * version, trust flag, trusted key and source. The constructor fills the five fields it is not
 * given with defaults, and the setters can change any field afterward.
 */
package kd.bos.mc.common.entity.pojo;

/**
 * 数据密钥信息对象
 *
 */
public class DataKeyDTO {

	/**
	 * 租户编号
	 */
	private String tenantNumber;

	/**
	 * 数据中心ID
	 */
	private Long dcId;

	/**
	 * 密钥体系ID
	 */
	private String encryptedSchemaId;

	/**
	 * 密钥加密算法
	 */
	private String algorithm;

	/**
	 * 密钥长度
	 */
	private Integer keySize;

	/**
	 * 密钥版本
	 */
	private String version;

	/**
	 * 是否引入
	 */
	private boolean isTrust;

	/**
	 * 被引入的数据密钥
	 */
	private String trustDataKey;

	/**
	 * 密钥来源
	 */
	private String source;

	/**
	 * dcId and keySize arrive as primitives and are boxed into the wrapper fields, so an object
	 * built here never holds null in them and the unboxing getters cannot fail. Defaults: not
	 * trusted, empty trust key, AES, source "0", version "1.0".
	 */
	public DataKeyDTO(String tenantNumber, long dcId, String encryptedSchemaId, int keySize) {
		this.tenantNumber = tenantNumber;
		this.dcId = dcId;
		this.encryptedSchemaId = encryptedSchemaId;
		this.keySize = keySize;
		this.isTrust = false;
		this.trustDataKey = "";
		this.algorithm = "AES";
		this.source = "0";
		this.version = "1.0";
	}

	public String getTenantNumber() {
		return tenantNumber;
	}

	public void setTenantNumber(String tenantNumber) {
		this.tenantNumber = tenantNumber;
	}

	public long getDcId() {
		return dcId;
	}

	public void setDcId(long dcId) {
		this.dcId = dcId;
	}

	public String getEncryptedSchemaId() {
		return encryptedSchemaId;
	}

	public void setEncryptedSchemaId(String encryptedSchemaId) {
		this.encryptedSchemaId = encryptedSchemaId;
	}

	public int getKeySize() {
		return keySize;
	}

	public void setKeySize(int keySize) {
		this.keySize = keySize;
	}

	public boolean isTrust() {
		return isTrust;
	}

	public void setTrust(boolean trust) {
		isTrust = trust;
	}

	public String getTrustDataKey() {
		return trustDataKey;
	}

	public void setTrustDataKey(String trustDataKey) {
		this.trustDataKey = trustDataKey;
	}

	public String getAlgorithm() {
		return algorithm;
	}

	public void setAlgorithm(String algorithm) {
		this.algorithm = algorithm;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	@Override
	public String toString() {
		// Prints only tenantNumber, dcId and isTrust; schema id, algorithm, key size, version,
		// trustDataKey and source are left out.
		return "DataKeyDTO{" +
				"tenantNumber='" + tenantNumber + '\'' +
				", dcId=" + dcId +
				", isTrust=" + isTrust +
				'}';
	}
}

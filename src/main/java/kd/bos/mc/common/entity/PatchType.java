/*
 * Maps a patch-type selector passed to the constructor onto a stored code and a localized display
 * name, and carries the root sign and selected patch list for that type. The public int constants
 * are the selector values, not the stored codes, and the setters can later overwrite any field.
 */
package kd.bos.mc.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;

/**
 * @Description:MC的补丁类型实体
 */
public class PatchType implements Serializable {

	private static final long serialVersionUID = 280712629557162516L;

	public static final int WHOLE = 0;

	public static final int STEP = 1;

	public static final int V = 2;

	public static final int URGENCY = 3;

	public static final int LANG = 4;

	public static final int CP = 5;

	/* 专属 */
	public static final int PTC = 6;
	public static final int R = 7;
	public static final int PTCM = 8;

	private int code;

	private String name;

	private String rootSign;

	private List<String> selectPatches;

	public PatchType() {
	}

	/**
	 * Selector and stored code differ: WHOLE (0) stores 1, STEP (1) and V (2) both store 2, and
	 * URGENCY through PTCM store their own selector value, so code 2 alone cannot tell STEP from
	 * V. Any other selector, such as 9 or -1, throws KDException with error code 619 and a
	 * localized message.
	 */
	public PatchType(int patchType) {
		switch (patchType) {
			case WHOLE:
				code = 1;
				name = ResManager.loadKDString("全量补丁", "PatchType_0", "bos-mc-common");
				break;
			case STEP:
				code = 2;
				name = ResManager.loadKDString("分应用补丁", "PatchType_1", "bos-mc-common");
				break;
			case V:
				code = 2;
				name = ResManager.loadKDString("大版本", "PatchType_2", "bos-mc-common");
				break;
			case URGENCY:
				code = 3;
				name = ResManager.loadKDString("紧急补丁", "PatchType_3", "bos-mc-common");
				break;
			case LANG:
				code = 4;
				name = ResManager.loadKDString("多语言补丁", "PatchType_4", "bos-mc-common");
				break;
			case CP:
				code = 5;
				name = ResManager.loadKDString("专项补丁", "PatchType_5", "bos-mc-common");
				break;
			case PTC:
				code = 6;
				name = ResManager.loadKDString("专属补丁", "PatchType_6", "bos-mc-common");
				break;
			case R:
				code = 7;
				name = ResManager.loadKDString("季度版本", "PatchType_7", "bos-mc-common");
				break;
			case PTCM:
				code = PTCM;
				name = ResManager.loadKDString("专属补丁(合包)", "PatchType_8", "bos-mc-common");
				break;
			default:
				throw new KDException(new ErrorCode(String.valueOf(619),
						ResManager.loadKDString("无匹配的补丁类型。", "PatchType_9", "bos-mc-common")));
		}
		// Only this constructor sets these defaults; the no-arg constructor leaves rootSign and
		// selectPatches null until the setters run.
		this.rootSign = "";
		this.selectPatches = new ArrayList<>(0);
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRootSign() {
		return rootSign;
	}

	public void setRootSign(String rootSign) {
		this.rootSign = rootSign;
	}

	/**
	 * Returns the stored list itself, so callers that add to it change this object's state.
	 */
	public List<String> getSelectPatches() {
		return selectPatches;
	}

	public void setSelectPatches(List<String> selectPatches) {
		this.selectPatches = selectPatches;
	}
}

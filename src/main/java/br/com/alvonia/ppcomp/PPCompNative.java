/*
 * Loads the "ppcomp" native library once, when the class is first initialised, and declares static
 * native entry points, most returning an int status. The synchronized natives all lock on the
 * PPCompNative class object, so at most one of them runs at a time. PP_InitLib, GetVersion,
 * PP_SelectLanguage, PP_SetGPinTout, PP_SetDirectory, PP_Abort and PP_DspCallbacks take no lock,
 * so they can be entered while a synchronized call holds it.
 */
package br.com.alvonia.ppcomp;

class PPCompNative
{
	static
	{
		try
		{
			// loadLibrary maps the bare name to the platform file name, such as libppcomp.so on
			// Linux, and searches java.library.path.
			System.loadLibrary("ppcomp");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

//	========================================[Native methods]========================================

	static native void PP_InitLib();

	static native String GetVersion();

	static native void PP_SelectLanguage(int iLanguageIdx);

	static native void PP_SetGPinTout (int iTimeout);

	static native int PP_SetDirectory (String sFilesDirectory);
	
	static synchronized native int PP_Close(String sGroup);
	
	/**
	 * Taking no lock lets this be called from another thread while a synchronized native call from
	 * this class is still in progress.
	 */
	static native int PP_Abort() ;
	
	static synchronized native int PP_ChipDirect(byte[] pbAnswerBuffer);

	static synchronized native int PP_GenericCmd(byte[] pbCommandBuffer, byte[] pbAnswerBuffer);

	static synchronized native int PP_GetCard(byte[] pbCardType, byte[] pbOutBuf);

	static synchronized native int PP_RemoveCard(byte[] pbOutBuf);

	static synchronized native int PP_CheckEvent(byte[] pbOutBuf);

	static synchronized native int PP_GetKey();

	static synchronized native int PP_Open(String sGroupName);

	static synchronized native int PP_DefineWKPAN(String sArgs, byte[] pbEntries);

	static synchronized native int PP_GetDUKPT(String sArgs, byte[] pbOutBuf);
	
	static synchronized native int PP_GetPIN(byte[] pbStartData, byte[] pbOutBuf);
	
	static synchronized native int PP_GoOnChip(byte[] pbStartData, byte[] pbAnswerBuffer);

	static synchronized native void PP_SendCmd(String sCmd, byte[] pbPP_SendCmdRet);
	
	static synchronized native int PP_GetInfo(String GroupName, byte[] OutBuf);

	static synchronized native int PP_Display(String sDisplayBuffer);

	static synchronized native int PP_DisplayEx(String sDisplayBuffer);

	static synchronized native int PP_GetTimeStamp(String GroupName, byte[] OutBuf);
	
	/**
	 * Takes a PPCompBase reference without locking the class, so it is not serialised against the
	 * other calls.
	 */
	static native int PP_DspCallbacks(PPCompBase pPPCallback);
	
	static synchronized native int PP_StartGetCard(String buffer);
	
	static synchronized native int PP_StartChipDirect(String sArgs);
	
	static synchronized native int PP_FinishChip(String sInput, String sArgs, byte[] pbAnswerBuffer);
		
	static synchronized native int PP_StartGenericCmd(String sArgs);
	
	static synchronized native int PP_ResumeGetCard();
	
	static synchronized native int PP_StartCheckEvent(String sArgs);
	
	static synchronized native int PP_StartRemoveCard(String sArgs);
	
	static synchronized native int PP_StartGetKey();
	
	static synchronized native int PP_StartGetPIN(String sArgs);
	
	static synchronized native int PP_StartGoOnChip(String sInput, String sTags, String sOptTags);
	
	static synchronized native int PP_ChangeParameter(String sParam);
	
	static synchronized native int PP_EncryptBuffer(String buffer, byte[] pbAnswerBuffer);

	static synchronized native int PP_TableLoadInit(String buf);
	
	static synchronized native int PP_TableLoadRec(String buf) ;
	
	static synchronized native int PP_TableLoadEnd();
	
}

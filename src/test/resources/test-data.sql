-- Beside the sample data: the two demo companies, and a second company's paracetamol that a
-- search for company 1 must not show.
INSERT INTO Company (CompanyId, ComName, CompanyType, RegNo) VALUES (2, 'Acme Softworks Demo', '1', 'DEMO');
INSERT INTO Company (CompanyId, ComName, CompanyType, RegNo) VALUES (3, 'Zenith Softworks Demo', '2', 'DEMO');
INSERT INTO Company_Reg (Companyid, RegCode) VALUES (1, '0123456789abcdef0123456789abcdef');
INSERT INTO Item (ItemId, ItemCode, ItemName, Category, BrandName, S_U_Value, SalesRate, SalesRate2, SalesRate3, MRPRate, SIGST, I_Value, CompanyId)
    VALUES (5, 'PCMSYR', 'Paracetamol Syrup', 1, 1, 1, 40.00, 39.00, 38.00, 45.00, 12.00, 1, 2);
INSERT INTO Item_Medical (Item_MId, ItemId, BatchNo, MFGCode, Barcode, OpenDate, ExpiryDate, Qty, P_Rate, SalesRate, MRPRate, CompanyId)
    VALUES (6, 5, 'S501', 'M501', '8900000000051', '2026-05-01', '2028-05-31', 30, 32.00, 40.00, 45.00, 2);
